package unnamed;

import java.util.Random;

public class CropBlock extends PlantBlock {
    protected CropBlock(int i, int j) {
        super(i, j);
        float f = 0.4f;
        this.setBounds(0.5f - f, 0f, 0.5f - f, 0.5f + f, f * 2f, 0.5f + f);
    }
    /** The world's random ticks grow the crop (PlantBlock's own random tick does nothing). */
    @Override
    public void randomTick(World world, int i, int j, int k, Random random) {
        updateTick(world, i, j, k, random);
    }
    @Override
    public void updateTick(World world, int i, int j, int k, Random random) {
        super.updateTick(world, i, j, k, random);
        if (world.getLightLevel(i, j + 1, k) >= 9) {
            // Only one tick in five advances growth, and only with light 9 or higher above.
            int l = random.nextInt(5);
            if (l == 0) {
                int i1 = world.getBlockMetadata(i, j, k);
                // Metadata 15 is fully grown; the next successful tick generates a feature.
                if (i1 < 15) {
                    world.setBlockMetadata(i, j, k, i1 + 1);
                } else {
                    // fully grown: replace the block with a generated feature, restore it if that fails
                    world.setBlock(i, j, k, 0);
                    Feature feature = new BigTreeFeature();
                    // One in ten tries the big variant.
                    if (random.nextInt(10) == 0) {
                        feature = new BigTreeFeature().setForceBigTree(true);
                    }
                    if (!feature.generate(world, random, i, j, k)) {
                        world.setBlock(i, j, k, blockID);
                    }
                }
            }
        }
    }
}
