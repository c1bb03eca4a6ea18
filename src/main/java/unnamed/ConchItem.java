package unnamed;

/** The rain conch. */
public class ConchItem extends Item {
    public ConchItem(int id) {
        super(id);
        this.maxDamage = 1;
    }
}
