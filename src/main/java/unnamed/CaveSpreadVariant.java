/*
 * A plain block type that adds nothing beyond its constructor.
 */
package unnamed;

public class CaveSpreadVariant extends Block {
	public CaveSpreadVariant(int id, int texture, Material material) {
		super(id, texture, material);
	}
}
