package unnamed;

/**
 * A mob that attacks from a distance.
 */
public class ProjectileEntity extends Monster {
	public ProjectileEntity(World world) {
		super(world);
	}
}
