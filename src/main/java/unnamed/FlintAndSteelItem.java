package unnamed;

/** The fire-lighting tool: it wears out after one use. */
public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(int id) {
        super(id);
        this.maxDamage = 1;
    }
}
