package unnamed;

/**
 * A tiered item that is faster against a given set of blocks.
 * Depending on the Tier the item has different durabilities & mining speeds.
 */
public class LevelledItem extends Item
{
    private Block[] effectiveBlocks;
    protected float multiplier = 4.0F;
    private int weaponDamage;
    protected int tier;

    public LevelledItem(int id, int baseDamage, int tier, Block[] effectiveBlocks)
    {
        super(id);
        this.tier = tier;
        this.effectiveBlocks = effectiveBlocks;
        this.maxDamage = 1;
        // Doubles with each tier: tier 0 gives 32, tier 2 gives 128.
        this.useDuration = (32 << tier);
        if (tier == 3)
        {
            // Tier 3 gets a fourfold bonus, so 256 becomes 1024.
            this.useDuration = (this.useDuration * 4);
        }
        // Replaces the 4.0 default: tier 0 gives 2, tier 3 gives 8.
        this.multiplier = ((tier + 1) * 2);
        this.weaponDamage  = (baseDamage + tier);
    }

    @Override
    public float getStrengthVsBlock(ItemStack stack, Block block)
    {
        for (int i = 0; i < this.effectiveBlocks.length; ++i)
        {
            // Compares by reference, so only these exact Block instances get the multiplier.
            if (this.effectiveBlocks[i] == block)
            {
                return this.multiplier;
            }
        }

        return 1.0F;
    }

    /**
     * Called each time the item is used to destroy a block, its damage gets increased by one.
     */
    @Override
    public void onBlockDestroyed(ItemStack stack, int blockId, int x, int y, int z)
    {
    	stack.addDamage(1);
    }
}
