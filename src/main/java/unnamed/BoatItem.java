/*
 * Builds an Item for the given id and sets its maxDamage to 1.
 */
package unnamed;

/** A boat. */
public class BoatItem extends Item {
    public BoatItem(int id) {
        super(id);
        this.maxDamage = 1;
    }
}
