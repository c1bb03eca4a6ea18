/*
 * An item that has maxDamage set to 1.
 */
package unnamed;

/** The essence rifle. */
public class RangedItem extends Item {
    public RangedItem(int id) {
        super(id);
        this.maxDamage = 1;
    }
}
