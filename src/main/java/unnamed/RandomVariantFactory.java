/*
 * A spawner for one stored entity type that chooses random spawn points within a 16x16 area from
 * the given origin.
 */
package unnamed;

class RandomVariantFactory extends SpawnerBase {
    final EntityType entityType;

    RandomVariantFactory(EntityType entityType, int height, Class biomeClass, Class[] spawnLocation) {
        super(height, biomeClass, spawnLocation);
        this.entityType = entityType;
    }

    @Override
    protected Vec3i getSpawnPosition(World world, int originX, int originZ) {
        // Random position inside the 16x16 column, height biased towards lower values
        int x = originX + world.rand.nextInt(16);
        // The cap is itself random in 8..127, and y is drawn below it; a cap of 20 gives y in
        // 0..19.
        int y = world.rand.nextInt(world.rand.nextInt(128 - 8) + 8);
        int z = originZ + world.rand.nextInt(16);
        return new Vec3i(x, y, z);
    }
}
