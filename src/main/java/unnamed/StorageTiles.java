package unnamed;

/** Names a Block instance for the room populator. */
public class StorageTiles {
    public static final Block chest = Block.chest;
}
