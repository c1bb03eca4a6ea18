package unnamed;

import java.io.IOException;

/**
 * saveChunk reports I/O failure by IOException; writeChunk declares none.
 */
public interface ChunkStorage {
    public ChunkHolder loadChunk(LevelAccessor level, int chunkX, int chunkZ) throws IOException;

    public void saveChunk(LevelAccessor level, ChunkHolder chunk) throws IOException;

    public void writeChunk(LevelAccessor level, ChunkHolder chunk);

    public void flush();

    public void shutdown();
}
