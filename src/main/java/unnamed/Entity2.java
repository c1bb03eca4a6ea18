package unnamed;

/**
 * A mob summoned by a living entity; it appears where its owner stands and faces the same way.
 */
public class Entity2 extends ItemShears {
	public ItemShears owner;

	public Entity2(World world, ItemShears owner) {
		super(world);
		this.owner = owner;
		this.setPositionAndRotation(owner.x, owner.y, owner.z, owner.yaw, owner.pitch);
	}

	/** It never turns on its owner. */
	@Override
	public boolean isValidTarget(Entity entity) {
		return entity != this.owner && super.isValidTarget(entity);
	}
}
