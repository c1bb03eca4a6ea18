/*
 * Gives six loose ground blocks to LevelledItem with the value 1 and the tier.
 */
package unnamed;

/** Digs the loose ground blocks faster; harvests snow. */
public class ShovelItem extends LevelledItem {
    private static Block[] ground = { Block.GRASS_BLOCK, Block.DIRT, Block.sand, Block.gravel, Block.snow, Block.snowBlock };

    public ShovelItem(int id, int tier) {
        super(id, 1, tier, ground);
    }

    @Override
    public boolean canHarvestBlock(Block block) {
        // True only for the two snow blocks, though all six blocks go to LevelledItem.
        return block == Block.snow || block == Block.snowBlock;
    }
}
