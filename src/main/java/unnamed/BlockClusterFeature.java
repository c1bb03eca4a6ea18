/*
 * Scatters the cluster block around a point. It tries 64 random cells near the point and places
 * the block in each empty cell where the block can survive.
 */
package unnamed;

import java.util.Random;

public class BlockClusterFeature extends Feature {
    private int blockId = BlockRegistry.clusterBlock.id;

    @Override
    public boolean place(World world, Random random, int x, int y, int z) {
        for (int attempt = 0; attempt < 64; ++attempt) {
            // Subtracting two nextInt(8) draws gives offsets from -7 to 7, most often near 0. For
            // y, nextInt(4) gives -3 to 3.
            int posX = x + random.nextInt(8) - random.nextInt(8);
            int posY = y + random.nextInt(4) - random.nextInt(4);
            int posZ = z + random.nextInt(8) - random.nextInt(8);
            // Places only into id 0 cells where canSurvive allows; returns true however many land.
            if (world.getBlockId(posX, posY, posZ) == 0) {
                Block block = Block.blocksList[this.blockId];
                if (block.canSurvive(world, posX, posY, posZ)) {
                    world.setBlock(posX, posY, posZ, this.blockId);
                }
            }
        }

        return true;
    }
}
