package unnamed;

public class MaterialBlock extends TexturedBlock {
	public MaterialBlock(int id, int data, int texture, Material material) {
		// The same texture fills both texture arguments, with data between them.
		super(id, texture, data, texture, material);
	}
}
