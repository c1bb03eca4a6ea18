package unnamed;

/**
 * The player base: a living entity with a name and an inventory. ServerPlayer extends it.
 */
public class EntityPlayer extends ItemShears {
	public String username = "";
	public PlayerInventory inventory = new PlayerInventory();
	public int ticksForeX = 0;
	public boolean loaderTicketSpawned = false;

	public EntityPlayer(World world) {
		super(world);
		this.typeName = "humanoid";
	}

	/** Asks for the chunks around the player once; ServerPlayer sends them. */
	public void spawnLoaderTicket() {
	}

	/** An item entity picked up by this player goes into its inventory. */
	public void onItemPickup(Entity entity, int count) {
		if (entity instanceof ItemEntity && !entity.isDead) {
			this.inventory.add(((ItemEntity) entity).itemStack);
			entity.setDead();
		}
	}
}
