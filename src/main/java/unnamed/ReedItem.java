package unnamed;

/** Places the given block, like a seed. */
public class ReedItem extends SeedItem {
    public ReedItem(int id, Block block) {
        super(id, block.blockId);
    }
}
