/*
 * Adds a third int component, z, to Vec2i's two, set at construction.
 */
package unnamed;

public class Vec3i extends Vec2i {
	int z;
	
	public Vec3i(int x, int y, int z) {
		super(x, y);
		this.z = z;
	}
}
