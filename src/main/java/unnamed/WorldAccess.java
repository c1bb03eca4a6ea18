package unnamed;

public interface WorldAccess {

    /**
     * Returns the ID of the block at the given coords
     *
     * @param x The block X coord
     * @param y The block Y coord
     * @param z The block Z coord
     * @return The ID of the block
     */
    int getBlockId(int x, int y, int z);

    int getBlockData(int x, int y, int z);

    Material getBlockMaterial(int x, int y, int z);

    boolean isSupporting(int x, int y, int z);

    /**
     * Returns the world's BiomeGenerator.
     */
    BiomeGenerator getBiomeGenerator();
}
