package unnamed;

public class MaterialBlock extends TexturedBlock {
	public MaterialBlock(int i, int meta, int texture, Material material) {
		// The same texture fills both texture arguments, with meta between them.
		super(i, texture, meta, texture, material);
	}
}
