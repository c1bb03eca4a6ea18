package unnamed;

/** An item that lasts for the given number of uses. */
public class SizedItem extends Item {
    public SizedItem(int id, int uses) {
        super(id);
        this.useDuration = uses;
        this.maxDamage = 1;
    }
}
