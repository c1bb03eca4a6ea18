/*
 * Gives other names to Block's static arrays and instances. Each field holds the very same array
 * or object, so nothing here registers or builds a block, and reading a field first runs Block's
 * own setup.
 */
package unnamed;

/** Names of Block's registry, lookups and instances as the generators and rooms read them. */
public class BlockStates {
    /**
     * Same array as Block.blocksList, so registrations show here too; slot 0 stays null because
     * air is never registered, so check an entry for null before calling on it.
     */
    public static final Block[] BLOCKS = Block.blocksList;
    /**
     * Same array as Block.OPAQUE_CUBE, so a later setNoOcclusion call changes what it reads; an
     * entry is true only where the id's block is an opaque cube.
     */
    public static final boolean[] SOLID_FACES = Block.OPAQUE_CUBE;
    public static final Block AIR = Block.AIR;
    public static final Block WATER = Block.water;
    public static final Block PLANT = Block.plant;
    public static final Block PLANT_ALT = Block.plantAlt;
    public static final Block SNOW_BLOCK = Block.snowBlock;
    public static final Block LOG = Block.LOG;
    /**
     * Rough stone at id 4, the block that stone drops.
     */
    public static final Block fallback = Block.roughStone;
    public static final Block ArrowMachineLeft = Block.arrowMachineLeft;
    public static final Block ArrowMachineMiddle = Block.arrowMachineMiddle;
    public static final Block ArrowMachineRight = Block.arrowMachineRight;
    public static final Block MooningAssLeft = Block.mooningAssLeft;
    public static final Block MooningAssMiddle = Block.mooningAssMiddle;
    public static final Block MooningAssRight = Block.mooningAssRight;
    public static final Block BlackCap = Block.blackCap;
    public static final Block BlueCap = Block.blueCap;
    public static final Block LimeCap = Block.limeCap;
    public static final Block PinkCap = Block.pinkCap;
    public static final Block OakDoor = Block.oakDoor;
    public static final Block Structure_Edges = Block.structureEdges;
    public static final Block Structure_UnderOverBrick = Block.structureUnderOverBrick;
    public static final Block Structure_corner = Block.structureCorner;
    public static final Block Structure_n = Block.structureN;
}
