package unnamed;

/** A block with one texture on top and bottom and another on the sides; the data number is unused. */
public class TexturedBlock extends Block {
    private final int sideTexture;

    public TexturedBlock(int id, int texture, int data, int sideTexture, Material material) {
        super(id, texture, material);
        this.sideTexture = sideTexture;
    }

    @Override
    public int getTextureForSide(int side) {
        return side == 0 || side == 1 ? this.texture : this.sideTexture;
    }
}
