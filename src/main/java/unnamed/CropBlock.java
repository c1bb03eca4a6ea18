/*
 * A crop plant that, in enough light, grows one data step on some ticks and, past its last step,
 * tries to turn into a generated tree.
 */
package unnamed;

import java.util.Random;

public class CropBlock extends PlantBlock {
    protected CropBlock(int id, int texture) {
        super(id, texture);
        float halfWidth = 0.4f;
        // With halfWidth 0.4 the box runs from 0.1 to 0.9 across both horizontal axes and is 0.8
        // tall.
        this.setBounds(0.5f - halfWidth, 0f, 0.5f - halfWidth, 0.5f + halfWidth, halfWidth * 2f, 0.5f + halfWidth);
    }
    /** The world's random ticks grow the crop (PlantBlock's own random tick does nothing). */
    @Override
    public void randomTick(World world, int x, int y, int z, Random random) {
        updateTick(world, x, y, z, random);
    }
    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        super.updateTick(world, x, y, z, random);
        // Light is read at the block above the crop, and growth needs level 9 or more.
        if (world.getLightLevel(x, y + 1, z) >= 9) {
            // Only a roll of 0 advances, so each qualifying tick has a one in five chance.
            int roll = random.nextInt(5);
            if (roll == 0) {
                int data = world.getBlockData(x, y, z);
                // Stages 0 to 14 step up by one; only a crop already at 15 tries the tree.
                if (data < 15) {
                    world.setBlockData(x, y, z, data + 1);
                } else {
                    // fully grown: replace the block with a generated feature, restore it if that fails
                    world.setBlock(x, y, z, 0);
                    Feature feature = new BigTreeFeature();
                    // One time in ten the feature is told to force a big tree.
                    if (random.nextInt(10) == 0) {
                        feature = new BigTreeFeature().setForceBigTree(true);
                    }
                    if (!feature.place(world, random, x, y, z)) {
                        world.setBlock(x, y, z, id);
                    }
                }
            }
        }
    }
}
