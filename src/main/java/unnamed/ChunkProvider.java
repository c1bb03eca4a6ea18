package unnamed;

/**
 * Makes and populates the world's chunks.
 */
public interface ChunkProvider {
	ChunkHolder generateChunk(int x, int z);

	boolean canGenerateAt(int x, int z);

	void populate(ChunkProvider provider, int chunkX, int chunkZ);

	boolean canSave(boolean saveAll, ProgressListener listener);

	boolean canDropChunk();

	boolean shouldTick();
}
