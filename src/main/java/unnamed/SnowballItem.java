/*
 * A plain item using Item's defaults.
 */
package unnamed;

/** A snowball. */
public class SnowballItem extends Item {
    public SnowballItem(int id) {
        super(id);
    }
}
