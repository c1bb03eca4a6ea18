package unnamed;

/**
 * The entity a placer item puts at the centre of a spawner block; meta is its variant.
 */
public class PlacedEntity extends Entity {
	public int meta;

	public PlacedEntity(World world, float x, float y, float z, int meta) {
		super(world);
		this.meta = meta;
		this.setPositionAndRotation(x, y, z, 0.0F, 0.0F);
	}
}
