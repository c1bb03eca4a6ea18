package unnamed;

public class SkeletonMob extends TransparentBlock {
	public boolean enabled = false;

	public SkeletonMob(World world) {
		super(world);
		setSize(1.0F, 2.0F);
	}
	
	@Override
	public void onEntityCollision(NbtCompound tag) {
		super.onEntityCollision(tag);
	}
	
	@Override
	public void onEntityStepped(NbtCompound tag) {
		super.onEntityStepped(tag);
	}

	@Override
	protected String getHurtSound() {
		return "mob.skeletonhurt";
	}

	@Override
	protected String getDeathSound() {
		// Death reuses the hurt sound.
		return "mob.skeletonhurt";
	}

	@Override
	protected float getSoundVolume() {
		return 0.40F;
	}

	/**
	 * Always false, whatever the entity, so this mob never despawns.
	 */
	public boolean canDespawn(Entity entity) {
		return false;
	}
}
