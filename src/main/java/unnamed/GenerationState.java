package unnamed;

/**
 * Set while WorldChunkGenerator populates a chunk.
 */
public class GenerationState {
	public static volatile boolean generating = false;
}
