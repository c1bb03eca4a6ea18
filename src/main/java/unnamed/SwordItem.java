package unnamed;

/**
 * A melee weapon: its damage and durability grow with its tier.
 */
public class SwordItem extends Item {
    private int weaponDamage;

    public SwordItem(int id, int tier) {
        super(id);
        this.maxDamage = 1;
        // The same durability rule as the tiered tools: 32 doubled per tier, four times more at tier 3.
        this.useDuration = 32 << tier;
        if (tier == 3) {
            this.useDuration *= 4;
        }
        this.weaponDamage = 4 + tier * 2;
    }

    @Override
    public float getStrengthVsBlock(ItemStack stack, Block block) {
        return 1.5F;
    }

    @Override
    public int getDamageVsEntity(Entity entity) {
        return weaponDamage;
    }
}
