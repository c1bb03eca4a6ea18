package unnamed;

/** Names of Block's instances as the room populator reads them. */
public class Tiles {
    public static final Block fillTile = Block.fillTile;
    public static final Block floorTile = Block.floorTile;
    public static final Block primaryLootTile = Block.primaryLootTile;
    public static final Block secondaryLootTile = Block.secondaryLootTile;
}
