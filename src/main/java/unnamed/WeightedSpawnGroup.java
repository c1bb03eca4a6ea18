package unnamed;

import java.util.Random;

public class WeightedSpawnGroup extends BaseBlock {
    public WeightedSpawnGroup(int minCount, int maxCount, Material material, boolean flag) {
        super(minCount, maxCount, material, flag);
    }

    @Override
    public int quantityDropped(Random random) {
        // Every group gets the same weight, whatever the random source.
        return 1;
    }
}
