package unnamed;

class RandomVariantFactory extends SpawnerBase {
    final EntityType entityType;

    RandomVariantFactory(EntityType nameTypeArg, int height, Class biomeArray, Class[] spawnLocation) {
        super(height, biomeArray, spawnLocation);
        this.entityType = nameTypeArg;
    }

    @Override
    protected Vec3i getSpawnPosition(World world, int pos, int y) {
        // Random position inside the 16x16 column, height biased towards lower values
        int x = pos + world.rand.nextInt(16);
        // The bound is 8 to 127, so y runs from 0 up to 126.
        int _y = world.rand.nextInt(world.rand.nextInt(128 - 8) + 8);
        // Here y is the column's z origin, not a height.
        int z = y + world.rand.nextInt(16);
        return new Vec3i(x, _y, z);
    }
}
