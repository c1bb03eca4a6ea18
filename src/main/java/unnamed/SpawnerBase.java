package unnamed;

/**
 * A spawn rule: its height, the biome class it holds in and the classes it may spawn on, and
 * where in a chunk column it puts a spawn.
 */
abstract class SpawnerBase {
	final int height;
	final Class biomeArray;
	final Class[] spawnLocation;

	SpawnerBase(int height, Class biomeArray, Class[] spawnLocation) {
		this.height = height;
		this.biomeArray = biomeArray;
		this.spawnLocation = spawnLocation;
	}

	/** A spawn position in the column whose x origin is pos and whose z origin is y. */
	protected abstract Vec3i createVariant(World world, int pos, int y);
}
