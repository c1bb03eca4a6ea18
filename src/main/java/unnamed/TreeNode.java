package unnamed;

/**
 * A growing tip of a big tree. Nodes never change; offset gives the next one.
 */
public class TreeNode {
	public final double x, y, z;

	private TreeNode(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static TreeNode create(double x, double y, double z) {
		return new TreeNode(x, y, z);
	}

	public TreeNode offset(double dx, double dy, double dz) {
		return new TreeNode(this.x + dx, this.y + dy, this.z + dz);
	}
}
