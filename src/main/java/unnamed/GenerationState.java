package unnamed;

/**
 * Set while WorldChunkGenerator populates a chunk; populate starts no nested pass meanwhile.
 */
public class GenerationState {
	public static volatile boolean generating = false;
}
