package unnamed;

/** Food whose eaten stack leaves the bowl behind. */
public class SoupItem extends FoodItem {
    public SoupItem(int id, int healAmount) {
        super(id, healAmount);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Entity entity) {
        super.onItemRightClick(stack, world, entity);
        return new ItemStack(Item.bowl);
    }
}
