/*
 * An item with a maximum damage of 1 that plays the ext.notif sound at its user on right-click.
 */
package unnamed;

public class NotificationSoundAction extends Item {

    public NotificationSoundAction(int id) {
        super(id);
        this.maxDamage = 1;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack itemStack, World world, Entity entity) {
        // The divisor falls in [0.8, 1.2), so the pitch varies between about 0.83 and 1.25.
        world.playSoundAtEntity(entity, "ext.notif", 1.0F, 1.0F / (random.nextFloat() * 0.4F + 0.8F));
        return itemStack;
    }
}
