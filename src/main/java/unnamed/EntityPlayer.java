package unnamed;

/**
 * The player base: a living entity with a name and an inventory. ServerPlayer extends it.
 */
public class EntityPlayer extends ItemShears {
	public String username = "";
	public PlayerInventory inventory = new PlayerInventory();
	public int animationTicks = 0;
	public boolean animationStarted = false;

	public EntityPlayer(World world) {
		super(world);
		this.typeName = "humanoid";
	}

	/** Starts the player's animation; ServerPlayer does it once and sends it to the players tracking it. */
	public void startAnimation() {
	}

	/** An item entity picked up by this player goes into its inventory. */
	public void onItemPickup(Entity entity, int count) {
		if (entity instanceof ItemEntity && !entity.isDead) {
			this.inventory.add(((ItemEntity) entity).itemStack);
			entity.setDead();
		}
	}
}
