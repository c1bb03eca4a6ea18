package unnamed;

/** Names of Block's instances as the tools and dungeons read them. */
public class ModBlocks {
    public static final Block rock = Block.rock;
    public static final Block ore = Block.ore;
    public static final Block oreBlock = Block.oreBlock;
    public static final Block brick = Block.brick;
    public static final Block brickSlab = Block.brickSlab;
    public static final Block metalOre = Block.metalOre2;
    public static final Block floorBlock = Block.floorBlock;
}
