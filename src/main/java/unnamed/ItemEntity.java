package unnamed;

/**
 * A dropped item stack lying or falling in the world; it vanishes after five minutes.
 */
public class ItemEntity extends Entity {
	public ItemStack itemStack;
	public int age = 0;
	/** The quantized values last sent in its spawn packet. */
	public double compactYaw;
	public double compactPitch;
	public double compactBrightness;

	public ItemEntity(World world, double x, double y, double z, ItemStack itemStack) {
		super(world);
		this.setSize(0.25F, 0.25F);
		this.yOffset = this.entityHeight / 2.0F;
		this.setPosition(x, y, z);
		this.itemStack = itemStack;
		this.yaw = (float) (Math.random() * 360.0D);
		this.motionX = Math.random() * 0.2D - 0.1D;
		this.motionY = 0.2D;
		this.motionZ = Math.random() * 0.2D - 0.1D;
	}

	@Override
	public void onUpdate() {
		this.motionY -= 0.04D;
		super.onUpdate();
		// Comes to rest on top of a solid block with a collision box instead of falling through it.
		int bx = MathUtil.floor(this.x), by = MathUtil.floor(this.bounds.minY), bz = MathUtil.floor(this.z);
		Block below = this.level.blockAt(bx, by, bz);
		if (this.motionY < 0.0D && this.level.isSolid(bx, by, bz) && below.getCollisionBoundingBox(this.level, bx, by, bz) != null) {
			this.setPosition(this.x, by + 1 + this.yOffset, this.z);
			this.motionY = 0.0D;
			this.onGround = true;
		}
		this.motionX *= 0.98D;
		this.motionY *= 0.98D;
		this.motionZ *= 0.98D;
		// A player it touches picks it up.
		for (EntityPlayer player : this.level.getEntitiesOfClass(EntityPlayer.class, this.bounds)) {
			player.onItemPickup(this, this.itemStack.count);
		}
		if (++this.age >= 6000) {
			this.setDead();
		}
	}
}
