/*
 * Generates chunk columns, populates them through a provider, and reports whether the world can
 * save, drop chunks and tick.
 */
package unnamed;

/**
 * Makes and populates the world's chunks.
 */
public interface ChunkProvider {
	ChunkHolder generateChunk(int chunkX, int chunkZ);

	boolean canGenerateAt(int chunkX, int chunkZ);

	void populate(ChunkProvider provider, int chunkX, int chunkZ);

	boolean canSave(boolean saveAll, ProgressListener listener);

	boolean canDropChunk();

	boolean shouldTick();
}
