package unnamed;

/**
 * A hopping mob.
 */
public class Slime extends Monster {
	public Slime(World world) {
		super(world);
		this.setSize(0.6F, 0.6F);
		this.typeName = "slime";
	}

	/** Hops when it moves on the ground. */
	@Override
	public void updateMovement() {
		super.updateMovement();
		if (this.onGround && this.attackTarget != null && this.random.nextInt(10) == 0) {
			this.motionY = 0.42D;
			this.isJumping = true;
		}
	}
}
