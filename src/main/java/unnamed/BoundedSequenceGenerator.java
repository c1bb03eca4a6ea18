/*
 * A grass-material block that shows its own texture only on sides numbered above 1 and drops
 * nothing when broken.
 */
package unnamed;

import java.util.Random;

public class BoundedSequenceGenerator extends Block {

    public BoundedSequenceGenerator(int id, int texture) {
        super(id, texture, Material.GRASS);
    }

    @Override
    public int getTextureForSide(int side) {
        // A side above 1 gives texture; 1 or below gives 127.
        return side > 1 ? this.texture : 127;
    }

    @Override
    public int quantityDropped(Random random) {
        // Zero items are dropped, so breaking this block yields nothing.
        return 0;
    }
}
