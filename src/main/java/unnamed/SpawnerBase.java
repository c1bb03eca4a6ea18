package unnamed;

/**
 * A spawn rule: its height, the biome class it holds in and the classes it may spawn on, and
 * where in a chunk column it puts a spawn.
 */
abstract class SpawnerBase {
	final int height;
	final Class biomeClass;
	final Class[] spawnLocation;

	SpawnerBase(int height, Class biomeClass, Class[] spawnLocation) {
		this.height = height;
		this.biomeClass = biomeClass;
		this.spawnLocation = spawnLocation;
	}

	/** A spawn position in the column whose x origin is originX and whose z origin is originZ. */
	protected abstract Vec3i getSpawnPosition(World world, int originX, int originZ);
}
