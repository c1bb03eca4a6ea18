package unnamed;

/** Eating one heals the living user by healAmount. */
public class FoodItem extends Item {
    private int healAmount;

    public FoodItem(int id, int healAmount) {
        super(id);
        this.healAmount = healAmount;
        this.maxDamage = 1;
    }

    public int getHealAmount() {
        return healAmount;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Entity entity) {
        stack.count--;
        if (entity instanceof ItemShears) {
            ((ItemShears) entity).heal(healAmount);
        }
        return stack;
    }
}
