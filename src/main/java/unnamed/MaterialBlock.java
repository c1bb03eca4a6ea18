package unnamed;

public class MaterialBlock extends TexturedBlock {
	public MaterialBlock(int id, int meta, int texture, Material material) {
		// The same texture fills both texture arguments, with meta between them.
		super(id, texture, meta, texture, material);
	}
}
