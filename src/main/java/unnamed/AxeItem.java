/*
 * Hands LevelledItem a fixed list of seven blocks in wood, with the given tier and the number 3.
 */
package unnamed;

/** Cuts the wooden blocks faster. */
public class AxeItem extends LevelledItem {
    private static Block[] wood = { Block.floor, Block.LOG, Block.bigLog, Block.altLog, Block.branchLog, Block.shelf, Block.chest };

    public AxeItem(int id, int tier) {
        super(id, 3, tier, wood);
    }
}
