/*
 * Gives the generators and items constant names for Block's instances. Each field is the same
 * object as its Block field, so comparing by reference or by id gives the same answer.
 */
package unnamed;

/** Names of Block's instances as the generators and items read them. */
public class Blocks {
    public static final Block STONE = Block.stone;
    public static final Block GRASS = Block.GRASS_BLOCK;
    public static final Block DIRT = Block.DIRT;
    public static final Block BEDROCK = Block.bedrock;
    public static final Block FLOWING_WATER = Block.flowingWater;
    public static final Block WATER = Block.water;
    public static final Block FLOWING_LAVA = Block.flowingLava;
    public static final Block SAND = Block.sand;
    public static final Block GRAVEL = Block.gravel;
    /**
     * These three map to Block's precious, metal and coal ores at ids 14, 15 and 16.
     */
    public static final Block GOLD_ORE = Block.preciousOre;
    public static final Block IRON_ORE = Block.metalOre;
    public static final Block COAL_ORE = Block.coalOre;
    /**
     * The unlit rare ore, id 73; the lit one at 74 is a different instance, so a check against
     * this field alone misses it.
     */
    public static final Block REDSTONE_ORE = Block.rareOre;
    public static final Block BIG_LOG = Block.bigLog;
    public static final Block BIG_LEAVES = Block.bigLeaves;
    public static final Block ALT_LOG = Block.altLog;
    public static final Block ALT_LEAVES = Block.altLeaves;
    public static final Block BRANCH_LOG = Block.branchLog;
    public static final Block BRANCH_LEAVES = Block.branchLeaves;
    public static final Block VINES = Block.vines;
    public static final Block YELLOW_FLOWER = Block.yellowFlower;
    public static final Block RED_FLOWER = Block.redFlower;
    public static final Block RED_MUSHROOM = Block.redMushroom;
    public static final Block SNOW = Block.snow;
    /**
     * The slippery block at id 79, not the packed ice at 98.
     */
    public static final Block ICE = Block.SLIPPERY;
    public static final Block SNOW_BLOCK = Block.snowBlock;
    public static final Block SUGAR_CANE = Block.reed;
    public static final Block PUMPKIN = Block.pumpkin;
    /**
     * The chest, the same instance as Block.slimeTreasure, whose createBlockEntity gives a new
     * ChestTileEntity.
     */
    public static final Block containerBlock = Block.chest;
    /**
     * Air at id 0, which blocksList never holds, so compare ids or references instead of looking
     * it up there.
     */
    public static final Block emptyCell = Block.emptyCell;
    public static final Block secondaryWall = Block.secondaryWall;
    public static final Block scatterBlock = Block.scatterBlock;
    public static final Block firewoodBlock = Block.firewoodBlock;
    public static final Block hubBlock = Block.hubBlock;
    public static final Block highwoodBlock = Block.highwoodBlock;
    public static final Block myconBlock = Block.myconBlock;
    public static final Block teaBlock = Block.teaBlock;
    public static final Block iceBlock = Block.iceBlock;

    /** Kinds of ground. */
    public static final class Type {
        /** The ground animals like best. */
        public static final Block BASE = Block.GRASS_BLOCK;
    }
}
