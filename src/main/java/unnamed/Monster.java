package unnamed;

/**
 * A mob that hunts: it keeps a path distance within which it takes targets and spawns in groups.
 */
public class Monster extends ItemShears {
	protected int pathDistance = 16;

	public Monster(World world) {
		super(world);
	}

	@Override
	protected Entity findTarget() {
		Entity player = this.level.findNearestPlayer(this, this.pathDistance);
		return player != null && this.isValidTarget(player) ? player : null;
	}

	/** Hits a target closer than 2.5 whose bounds overlap this mob's bounds vertically. */
	@Override
	protected void knockbackTarget(Entity target, float strength) {
		if (strength < 2.5F && target.bounds.maxY > this.bounds.minY && target.bounds.minY < this.bounds.maxY
				&& this.stunTicks <= 0) {
			this.stunTicks = 20;
			if (target.attackEntityFrom(this, 2) && strength > 0.0F) {
				target.motionX += (target.x - this.x) / strength * this.knockback;
				target.motionZ += (target.z - this.z) / strength * this.knockback;
			}
		}
	}

	/** How many of this mob spawn together. */
	public int getGroupSize() {
		return 4;
	}
}
