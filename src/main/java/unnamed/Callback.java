/*
 * A single action with no arguments and no result, run by whoever holds it.
 */
package unnamed;

public interface Callback {
	public void execute();
}
