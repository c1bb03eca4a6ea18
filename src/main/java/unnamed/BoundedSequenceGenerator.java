package unnamed;

import java.util.Random;

public class BoundedSequenceGenerator extends Block {

    public BoundedSequenceGenerator(int x, int y) {
        super(x, y, Material.GRASS);
    }

    @Override
    public int getTextureForSide(int heightMap) {
        // A heightMap above 1 gives texture; 1 or below gives 127.
        return heightMap > 1 ? this.texture : 127;
    }

    @Override
    public int quantityDropped(Random random) {
        // Drops nothing.
        return 0;
    }
}
