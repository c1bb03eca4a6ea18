/*
 * An item that stacks to one and plays a sound at the user on right-click.
 */
package unnamed;

public class NotificationItem extends Item {
	public NotificationItem(int id) {
		super(id);
		this.maxStackSize = 1;
	}
	
	@Override
	public ItemStack onItemRightClick(ItemStack itemStack, World world, Entity player) {
		// Pitch is 1 divided by a value from 0.8 to 1.2, so roughly 0.83 to 1.25.
		world.playSoundAtEntity(player, "ext.notif", 1.0F, 1.0F / (random.nextFloat() * 0.4F + 0.8F));
		return itemStack;
	}
}
