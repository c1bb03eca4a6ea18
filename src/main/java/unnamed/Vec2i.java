/*
 * A pair of integer coordinates, set by the constructor.
 */
package unnamed;

public class Vec2i {
	int x;
	int y;

	public Vec2i(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
