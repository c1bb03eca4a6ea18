/*
 * Levelled item built on a fixed table of seven blocks that passes 1 and the tier to LevelledItem,
 * and reports only TILE_4 and TILE_5 as harvestable.
 */
package unnamed;

public class LevelledTile extends LevelledItem
{
    private static Block[] tiles =
    {
            Block.TILE_0,
            Block.TILE_1,
            Block.TILE_2,
            Block.TILE_3,
            Block.TILE_4,
            Block.TILE_5,
            Block.TILE_6
    };

    public LevelledTile(int id, int tier)
    {
        super(id, 1, tier, tiles);
    }

    @Override
    public boolean canHarvestBlock(Block block)
    {
        return block == Block.TILE_4 ? true : block == Block.TILE_5;
    }
}
