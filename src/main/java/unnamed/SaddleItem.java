/*
 * An item that has maxDamage set to 1.
 */
package unnamed;

/** A saddle. */
public class SaddleItem extends Item {
    public SaddleItem(int id) {
        super(id);
        this.maxDamage = 1;
    }
}
