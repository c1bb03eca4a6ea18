package unnamed;

import java.util.Random;

public class BoundedIntSpec extends Block2 {
    public BoundedIntSpec(int id, int layerCount) {
        super(id, Material.GRASS);
        layers = layerCount;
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
