package unnamed;

public class NotificationItem extends BaseItem {

    public NotificationItem(int id) {
        super(id);
        maxDamage = 1;
    }

    @Override
    public Level onItemRightClick(Level itemstack, LevelAccessor world, EntityBase entityplayer) {
        // Pitch falls between 1/1.2 and 1/0.8, about 0.83 to 1.25.
        world.playSound(entityplayer, "ext.notif", 1.0F, 1.0F / (random.nextFloat() * 0.4F + 0.8F));
        return itemstack;
    }
}
