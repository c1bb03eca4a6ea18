package unnamed;

/**
 * Something ticked every so many world ticks.
 */
public interface Tickable {
	int getTickRate();
}
