/*
 * An item created with a caller-given id and a maximum damage of 1.
 */
package unnamed;

/** A bow. */
public class BowItem extends Item {
    public BowItem(int id) {
        super(id);
        this.maxDamage = 1;
    }
}
