package unnamed;

/**
 * Last pass over a chunk's block ids (index x << 11 | z << 7 | y) before the chunk is made.
 */
public interface SurfaceBuilder {
	void build(WorldChunkGenerator generator, World world, int chunkX, int chunkZ, byte[] blocks);
}
