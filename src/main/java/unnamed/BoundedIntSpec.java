package unnamed;

import java.util.Random;

public class BoundedIntSpec extends Block {
    public BoundedIntSpec(int id, int layerCount) {
        super(id, Material.GRASS);
        texture = layerCount;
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
