package unnamed;

/** An item that stands for a block to be planted or placed. */
public class SeedItem extends Item {
    public SeedItem(int id, int blockId) {
        super(id);
    }
}
