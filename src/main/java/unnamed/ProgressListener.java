package unnamed;

/**
 * Hears how a save goes; ChunkProvider.canSave takes one and the generator needs none.
 */
public interface ProgressListener {
}
