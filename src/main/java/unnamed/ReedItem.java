package unnamed;

/** Stands for the given block, like a seed. */
public class ReedItem extends SeedItem {
    public ReedItem(int id, Block block) {
        super(id, block.id);
    }
}
