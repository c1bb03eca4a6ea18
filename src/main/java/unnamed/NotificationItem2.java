package unnamed;

public class NotificationItem2 extends Item {

    public NotificationItem2(int id) {
        super(id);
        maxDamage = 1;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack itemstack, World world, Entity player) {
        // Pitch falls between 1/1.2 and 1/0.8, about 0.83 to 1.25.
        world.playSoundAtEntity(player, "ext.notif", 1.0F, 1.0F / (random.nextFloat() * 0.4F + 0.8F));
        return itemstack;
    }
}
