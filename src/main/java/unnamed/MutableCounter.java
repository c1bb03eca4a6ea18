package unnamed;

/**
 * A value that a recursion shares and changes in place.
 */
public class MutableCounter<T> {
	public T value;

	public MutableCounter(T value) {
		this.value = value;
	}
}
