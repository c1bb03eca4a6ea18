/*
 * Grass-material block with a caller-chosen texture; breaking it drops soil, or nothing when data
 * bit 8 is set.
 */
package unnamed;

import java.util.Random;

public class BoundedIntSpec extends Block {
    public BoundedIntSpec(int id, int textureIndex) {
        super(id, Material.GRASS);
        texture = textureIndex;
    }

    @Override
    public int idDropped(int data, Random rand) {
        if ((data & 8) != 0) {
            return 0;
        } else {
            return Terrain.SOIL.id;
        }
    }
}
