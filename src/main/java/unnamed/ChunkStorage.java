/*
 * Declares how chunks of a world are loaded by coordinates, saved or written, then flushed and
 * shut down.
 */
package unnamed;

import java.io.IOException;

public interface ChunkStorage {
    public ChunkHolder loadChunk(World level, int chunkX, int chunkZ) throws IOException;

    public void saveChunk(World level, ChunkHolder chunk) throws IOException;

    public void writeChunk(World level, ChunkHolder chunk);

    public void flush();

    public void shutdown();
}
