package unnamed;

/** A farming tool whose durability grows with its tier. */
public class HoeItem extends Item {
    public HoeItem(int id, int tier) {
        super(id);
        this.maxDamage = 1;
        this.useDuration = 32 << tier;
        if (tier == 3) {
            this.useDuration *= 4;
        }
    }
}
