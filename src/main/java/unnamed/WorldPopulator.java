package unnamed;

/**
 * One of BiomeMap's entries: it has a weight for the per-chunk pick and fills the chunk it is picked for.
 */
public interface WorldPopulator {
	float getWeight();

	void populate(World world, int chunkX, int chunkZ, BiomeMap biomes);
}
