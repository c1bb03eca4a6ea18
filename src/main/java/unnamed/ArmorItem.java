package unnamed;

public class ArmorItem extends Item
{
    private static final int[] DAMAGE_REDUCTION = {
        3, 8, 6, 3
    };
    private static final int[] DURABILITY_MULTIPLIER = {
        11, 16, 15, 13
    };
    public final int tier;
    public final int armorSet;
    public final int damageReduction;
    public final int slot;

    public ArmorItem(int id, int tier, int armorSet, int slot)
    {
        super(id);
        this.tier = tier;
        this.slot = slot;
        this.armorSet = armorSet;
        // The slot must be 0 to 3, or this throws ArrayIndexOutOfBoundsException.
        damageReduction = DAMAGE_REDUCTION[slot];
        // per-slot base value, tripled and doubled once per tier
        useDuration = DURABILITY_MULTIPLIER[slot] * 3 << tier;
        maxDamage = 1;
    }
}
