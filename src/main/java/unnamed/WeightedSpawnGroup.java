package unnamed;

import java.util.Random;

public class WeightedSpawnGroup extends BaseBlock {
    public WeightedSpawnGroup(int id, int texture, Material material, boolean showInnerFaces) {
        super(id, texture, material, showInnerFaces);
    }

    @Override
    public int quantityDropped(Random random) {
        // Drops one item, whatever the random source.
        return 1;
    }
}
