/*
 * Defines a world object sized one block wide and two tall. It plays the skeleton hurt sound at
 * 0.4 volume for both hurt and death, and it never despawns. Its NBT methods only call the
 * superclass, so the enabled field is not saved.
 */
package unnamed;

public class SkeletonMob extends TransparentBlock {
	public boolean enabled = false;

	public SkeletonMob(World world) {
		super(world);
		setSize(1.0F, 2.0F);
	}
	
	@Override
	public void writeNbt(NbtCompound tag) {
		super.writeNbt(tag);
	}
	
	@Override
	public void readNbt(NbtCompound tag) {
		super.readNbt(tag);
	}

	@Override
	protected String getHurtSound() {
		return "mob.skeletonhurt";
	}

	@Override
	protected String getDeathSound() {
		return "mob.skeletonhurt";
	}

	@Override
	protected float getSoundVolume() {
		return 0.40F;
	}

	public boolean canDespawn(Entity entity) {
		return false;
	}
}
