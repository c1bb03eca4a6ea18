package unnamed;

import java.util.Random;

/**
 * The block type and the block registry. Every block is one instance, registered at its id (below
 * 256, chunks store bytes) in blocksList when it is built. The world calls the hooks below when a
 * block is placed, removed, next to a change, ticked, touched or used.
 */
public class Block {
    public static final Block[] blocksList = new Block[256];
    /** Light a block takes away, by id (255 for opaque cubes). */
    public static final int[] LIGHT_OPACITY = new int[256];
    /** True for ids whose block is an opaque cube. */
    public static final boolean[] OPAQUE_CUBE = new boolean[256];
    /** True for ids whose material holds up what stands on it (not the gas-like, liquid-like and clay-like ones). */
    public static final boolean[] SUPPORTING_BLOCKS = new boolean[256];

    public final int id;
    public final Material material;
    /** Texture index. */
    public int texture;
    public float slipperiness = 0.6F;
    public float heightScale = 1.0F;
    public boolean hasSpecialStrength;
    /** The stack limit of the block's item stacks (ItemStack.getMaxStackSize). */
    public int maxStackSize = 64;
    protected boolean tickRandomly;
    protected boolean solid;
    protected boolean noOcclusion;
    public double minX, minY, minZ, maxX, maxY, maxZ;

    protected Block(int id, Material material) {
        this.id = id;
        this.material = material;
        this.solid = material.isSolid();
        setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        if (id != 0) {
            if (blocksList[id] != null) {
                throw new IllegalArgumentException("Slot " + id + " is already occupied by " + blocksList[id] + " when adding " + this);
            }
            blocksList[id] = this;
            OPAQUE_CUBE[id] = isOpaque();
            LIGHT_OPACITY[id] = getOpacity();
            SUPPORTING_BLOCKS[id] = material.isSupporting();
        }
    }

    protected Block(int id, int texture, Material material) {
        this(id, material);
        this.texture = texture;
    }

    // ---- setup ----

    protected void setTickRandomly(boolean tick) {
        this.tickRandomly = tick;
    }

    protected void setSolid(boolean solid) {
        this.solid = solid;
    }

    protected void setNoOcclusion(boolean noOcclusion) {
        this.noOcclusion = noOcclusion;
        OPAQUE_CUBE[this.id] = isOpaque();
        LIGHT_OPACITY[this.id] = getOpacity();
    }

    protected void setHeightScale(float scale) {
        this.heightScale = scale;
    }

    public void setBounds(float x0, float y0, float z0, float x1, float y1, float z1) {
        this.minX = x0;
        this.minY = y0;
        this.minZ = z0;
        this.maxX = x1;
        this.maxY = y1;
        this.maxZ = z1;
    }

    // ---- shape and light ----

    public boolean isOpaque() {
        return !this.noOcclusion && this.material.isOpaque();
    }

    public boolean isFullCube() {
        return true;
    }

    public boolean isSolid() {
        return this.solid;
    }

    public int getOpacity() {
        return isOpaque() ? 255 : 0;
    }

    public int getRenderType() {
        return 0;
    }

    public boolean isSideVisible() {
        return false;
    }

    /** Texture index of one side. */
    public int getTextureForSide(int side) {
        return this.texture;
    }

    /** Texture index of one side of the block at a spot. */
    public int getTextureAt(World world, int x, int y, int z, int side) {
        return getTextureForSide(side);
    }

    /** Whether a side shows: not when the neighbour on that side is an opaque cube. */
    public boolean shouldRenderFace(World world, int x, int y, int z, int side) {
        int id = world.getBlockId(x, y, z);
        return id == 0 || !OPAQUE_CUBE[id];
    }

    public void setBlockBoundsBasedOnState(World world, int x, int y, int z) {
    }

    /** The block's box at the spot; null where nothing collides. */
    public AABB getCollisionBoundingBox(World world, int x, int y, int z) {
        return AABB.getBoundingBox(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
    }

    public AABB getSelectionBoundingBox(World world, int x, int y, int z) {
        return AABB.getBoundingBox(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
    }

    // ---- power ----

    public boolean canProvidePower() {
        return false;
    }

    public int getPower() {
        return 0;
    }

    /** Whether the block at the spot gives power now (a pressed plate). */
    public boolean givesPower(World world, int x, int y, int z, int side) {
        return false;
    }

    /** Whether it powers the given side (a pressed plate: side 1 only). */
    public boolean powersSide(World world, int x, int y, int z, int side) {
        return false;
    }

    // ---- placing and support ----

    /** Whether the block may be placed at the spot: by default where there is air. */
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        return world.getBlockId(x, y, z) == 0;
    }

    public boolean shouldPlace(World world, int x, int y, int z, Entity entity) {
        return canPlaceBlockAt(world, x, y, z);
    }

    /** Whether the block may stay where it is. */
    public boolean canSurvive(World world, int x, int y, int z) {
        return canPlaceBlockAt(world, x, y, z);
    }

    /** Whether the block stands on or hangs from what is next to it. */
    public boolean canConnectTo(World world, int x, int y, int z) {
        return true;
    }

    public boolean canPassEntity(World world, int x, int y, int z, Entity entity) {
        return false;
    }

    // ---- hooks the world calls ----

    /** Placed by a user on the given side of the block it was put against. */
    public void onBlockPlaced(World world, int x, int y, int z, int side) {
    }

    public void onBlockAdded(World world, int x, int y, int z) {
    }

    public void onBlockRemoved(World world, int x, int y, int z) {
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
    }

    /** Scheduled tick. */
    public void updateTick(World world, int x, int y, int z, Random random) {
    }

    /** Random tick: runs updateTick for the blocks that tick randomly. */
    public void randomTick(World world, int x, int y, int z, Random random) {
        if (this.tickRandomly) {
            updateTick(world, x, y, z, random);
        }
    }

    public void animateTick(World world, int x, int y, int z, Random random) {
    }

    public void updateBelow(World world, int x, int y, int z) {
    }

    public void onEntityCollision(World world, int x, int y, int z, Entity entity) {
    }

    /** Used by an entity; true when something happened. */
    public boolean onInteract(World world, int x, int y, int z, Entity entity) {
        return false;
    }

    /** The block entity a new block of this type gets, or null. */
    public ParticleOptions createBlockEntity(World world, int x, int y, int z) {
        return null;
    }

    // ---- drops ----

    /** Id of what the block drops for the data; 0 or less drops nothing. */
    public int idDropped(int data, Random random) {
        return this.id;
    }

    public int quantityDropped(Random random) {
        return 1;
    }

    /** Drops quantityDropped items of idDropped at the spot. */
    public void dropBlockAsItem(World world, int x, int y, int z, int data) {
        int count = quantityDropped(world.rand);
        for (int i = 0; i < count; i++) {
            int item = idDropped(data, world.rand);
            if (item > 0) {
                world.dropItem(x, y, z, item);
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + this.id;
    }

    // ---- the blocks (ids below 256; the holder classes name these same instances) ----

    /** Air: id 0, never put in blocksList, so blocksList[0] stays null. */
    public static final Block AIR = new Block(0, Material.AIR);
    public static final Block roughStone = new Block(4, 16, Material.STONE);
    /** Stone drops its fallback, rough stone. */
    public static final Block stone = new RandomizedRange(1, 1);
    public static final Block GRASS_BLOCK = new BoundedIntSpec(2, 3);
    public static final Block DIRT = new Block(3, 2, Material.DIRT);
    public static final Block floor = new Block(5, 4, Material.WOOD);
    public static final Block tree = new TreeFeature(6);
    public static final Block bedrock = new Block(7, 17, Material.STONE);
    public static final Block flowingWater = new Block(8, 205, Material.WATER);
    public static final Block water = new Block(9, 205, Material.WATER);
    public static final Block flowingLava = new Block(10, 237, Material.LAVA);
    public static final Block lava = new Block(11, 237, Material.LAVA);
    public static final Block sand = new Block(12, 18, Material.SAND);
    public static final Block gravel = new Block(13, 19, Material.SAND);
    public static final Block preciousOre = new RandomizedRange(14, 32, 14);
    public static final Block metalOre = new RandomizedRange(15, 33, 15);
    public static final Block coalOre = new RandomizedRange(16, 34, 16);
    public static final Block LOG = new FixedCountSpec(17);
    public static final Block LEAVES = new WeightedSpawnGroup(18, 52, Material.LEAVES, true);
    public static final Block bigLog = new DecayFeature(19);
    public static final Block window = new NoDropBlock(20, 49, Material.GLASS, false);
    public static final Block deepOre = new RandomizedRange(21, 160, 21);
    public static final Block bigLeaves = new WeightedSpawnGroup(22, 53, Material.LEAVES, true);
    public static final Block altLog = new FixedCountSpec(23);
    public static final Block altLeaves = new WeightedSpawnGroup(24, 54, Material.LEAVES, true);
    public static final Block branchLog = new FixedCountSpec(25);
    public static final Block branchLeaves = new WeightedSpawnGroup(26, 55, Material.LEAVES, true);
    public static final Block pane = new PaneBlock(27, 83);
    public static final Block wire = new PowerWire(28, 99, 0);
    public static final Block thorn = new ThornBlock(29, 100, 0);
    public static final Block hardStone = new Block(30, 1, Material.STONE);
    public static final Block tallGrass = new TallGrassBlock(31, 39);
    public static final Block deadBush = new FlowerBase(32, 55);
    public static final Block woolBlock = new ColoredTile(35, 64, Material.CLOTH);
    public static final Block shelf = new BoundedSequenceGenerator(36, 35);
    public static final Block yellowFlower = new FlowerBlock(37, 13);
    public static final Block redFlower = new FlowerBlock(38, 12);
    public static final Block brownMushroom = new FlowerBase(39, 29);
    public static final Block redMushroom = new FlowerBase(40, 28);
    public static final Block preciousBlock = new MaterialBlock(41, 0, 23, Material.METAL);
    public static final Block metalBlock = new MaterialBlock(42, 0, 22, Material.METAL);
    public static final Block doubleSlab = new Block(43, 6, Material.STONE);
    public static final Block slab = new Block(44, 6, Material.STONE);
    public static final Block brick = new Block(45, 7, Material.STONE);
    public static final Block brickSlab = new Block(46, 7, Material.STONE);
    public static final Block rock = new Block(47, 1, Material.STONE);
    public static final Block layeredStone = new Block(48, 36, Material.STONE);
    public static final Block toughestBlock = new Block(49, 37, Material.STONE);
    public static final Block ore = new RandomizedRange(50, 161, 50);
    public static final Block FIRE = new Block(51, 31, Material.FIRE);
    public static final Block spawnerBlock = new Block(52, 65, Material.STONE);
    public static final Block oreBlock = new MaterialBlock(53, 0, 162, Material.METAL);
    public static final Block chest = new BlockWithEntity(54, 26, 0) {
        @Override
        public ParticleOptions createBlockEntity(World world, int x, int y, int z) {
            return new ChestTileEntity();
        }
    };
    public static final Block metalOre2 = new RandomizedRange(55, 163, 55);
    public static final Block gemOre = new RandomizedRange(56, 50, 56);
    public static final Block gemBlock = new MaterialBlock(57, 0, 24, Material.METAL);
    public static final Block workbench = new VariantBlock(58);
    public static final Block crops = new CropBlock(59, 88);
    public static final Block snowLayer = new SnowLayerBlock(60, 44, false);
    public static final Block heavySnowLayer = new SnowLayerBlock(61, 61, true);
    public static final Block plateAll = new BlockFence(62, 4, EntityFilter.everything);
    public static final Block placeableBlock = new PlaceableBlock(63);
    public static final Block grassDoor = new RandomTileFeature(64, 97);
    public static final Block plateMobs = new BlockFence(65, 1, EntityFilter.mobs);
    public static final Block platePlayers = new BlockFence(66, 1, EntityFilter.players);
    public static final Block wall = new CustomBlock(67, 7);
    public static final Block pillar = new CustomBlock(68, 20);
    public static final Block roof = new CustomBlock(69, 4);
    public static final Block spireTop = new CustomBlock(70, 22);
    public static final Block defaultDoor = new LayerBlock(71, 98);
    public static final Block bridge = new CustomBlock(72, 4);
    public static final Block rareOre = new RandomizedRange(73, 51, 73);
    /** The lit rare ore drops the unlit one. */
    public static final Block rareOreActive = new RandomizedRange(74, 51, 73);
    public static final Block balconyFill = new CustomBlock(75, 4);
    public static final Block balconyFrame = new CustomBlock(76, 20);
    public static final Block balconySupport = new CustomBlock(77, 20);
    public static final Block snow = new Block(78, 66, Material.SNOW);
    public static final Block SLIPPERY = new SlipperyBlock(79, 67);
    public static final Block snowBlock = new Block(80, 66, Material.SNOW);
    public static final Block cactus = new Block(81, 70, Material.CACTUS);
    public static final Block reed = new TallBlock(83, 73);
    public static final Block fenceBlock = new FenceBlock(85, 4);
    public static final Block pumpkin = new OreBlock(86, 102, 118, 118);
    public static final Block slimeChamberWall = new CustomBlock(87, 1);
    /** The slime chamber's treasure block. */
    public static final Block slimeTreasure = chest;
    /** The dungeon's empty cell: DungeonFeature clears the room with it and counts openings by it. */
    public static final Block emptyCell = AIR;
    public static final Block secondaryWall = new CaveSpreadVariant(90, 36, Material.STONE);
    public static final Block scatterBlock = new CaveSpreadVariant(91, 2, Material.DIRT);
    public static final Block floorBlock = new CaveSpreadVariant(92, 36, Material.STONE);
    public static final Block stairway = new CustomBlock(93, 4);
    public static final Block clusterBlock = new RandomizedRange(94, 164, 94);
    public static final Block fillTile = new CaveSpreadVariant(95, 1, Material.STONE);
    public static final Block interactive = new InteractiveFeature(96, 112, Material.WOOD, false);
    public static final Block floorTile = new CaveSpreadVariant(97, 4, Material.WOOD);
    public static final Block packedIce = new Block(98, 165, Material.ICE);
    /** The roots that big trees grow down into the ground. */
    public static final Block vines = new Block(99, 143, Material.PLANT);
    public static final Block coalOreVariant = new RandomizedRange(100, 34, 100);
    public static final Block ironOreVariant = new RandomizedRange(101, 33, 101);
    public static final Block goldOreVariant = new RandomizedRange(102, 32, 102);
    public static final Block redstoneOreVariant = new RandomizedRange(103, 51, 103);
    public static final Block pumpkinVariant = new OreBlock(104, 102, 119, 118);
    public static final Block amethystOre = new RandomizedRange(105, 166, 105);
    public static final Block emeraldOre = new RandomizedRange(106, 167, 106);
    public static final Block rubyOre = new RandomizedRange(107, 168, 107);
    public static final Block sapphireOre = new RandomizedRange(108, 169, 108);
    public static final Block topazOre = new RandomizedRange(109, 170, 109);
    public static final Block plant = new FlowerBase(110, 72);
    public static final Block plantAlt = new FlowerBase(111, 73);
    public static final Block arrowMachineLeft = new CustomBlock(112, 171);
    public static final Block arrowMachineMiddle = new CustomBlock(113, 172);
    public static final Block arrowMachineRight = new CustomBlock(114, 173);
    public static final Block oakDoor = new RandomTileFeature(115, 97);
    public static final Block infusion = new InfusionBlock(116, 174, 0);
    /** The blocks the three infusion orbs make, at the ids InfusionBlock sets. */
    public static final Block infused1 = new CustomBlock(117, 175);
    public static final Block infused2 = new CustomBlock(118, 176);
    public static final Block infused3 = new CustomBlock(119, 177);
    public static final Block orb1 = new CustomBlock(120, 178);
    public static final Block orb2 = new CustomBlock(121, 179);
    public static final Block orb3 = new CustomBlock(122, 180);
    public static final Block blackCap = new ColoredTile(123, 113, Material.CLOTH);
    public static final Block blueCap = new ColoredTile(124, 114, Material.CLOTH);
    public static final Block limeCap = new ColoredTile(125, 115, Material.CLOTH);
    public static final Block pinkCap = new ColoredTile(126, 116, Material.CLOTH);
    public static final Block whiteCap = new ColoredTile(127, 117, Material.CLOTH);
    public static final Block mooningAssLeft = new CustomBlock(128, 181);
    public static final Block mooningAssMiddle = new CustomBlock(129, 182);
    public static final Block mooningAssRight = new CustomBlock(130, 183);
    public static final Block structureEdges = new CustomBlock(131, 7);
    public static final Block structureUnderOverBrick = new CustomBlock(132, 7);
    public static final Block structureCorner = new CustomBlock(133, 20);
    public static final Block structureN = new CustomBlock(134, 4);
    /** The dungeon's floor block (DungeonFeature writes the number 135). */
    public static final Block dungeonFloor = new CaveSpreadVariant(135, 36, Material.MOSS);
    public static final Block structurePond = new Block(136, 205, Material.WATER);
    /** Nine blocks that Utils.isSpecialId treats like air. */
    public static final Block[] specialTiles = new Block[9];
    public static final Block[] TILES = new Block[7];
    static {
        for (int i = 0; i < 9; i++) {
            specialTiles[i] = new ColoredTile(137 + i, 184 + i, Material.PLANT);
        }
        for (int i = 0; i < 7; i++) {
            TILES[i] = new ColoredTile(152 + i, 193 + i, Material.STONE);
        }
    }
    public static final Block TILE_0 = TILES[0];
    public static final Block TILE_1 = TILES[1];
    public static final Block TILE_2 = TILES[2];
    public static final Block TILE_3 = TILES[3];
    public static final Block TILE_4 = TILES[4];
    public static final Block TILE_5 = TILES[5];
    public static final Block TILE_6 = TILES[6];
    /** Five consecutive loot blocks from 159 and five from 166 (chest loot picks by offset). */
    public static final Block primaryLootTile = new ColoredTile(159, 200, Material.METAL);
    public static final Block secondaryLootTile = new ColoredTile(166, 210, Material.METAL);
    static {
        for (int i = 1; i < 5; i++) {
            new ColoredTile(159 + i, 200 + i, Material.METAL);
            new ColoredTile(166 + i, 210 + i, Material.METAL);
        }
    }
    public static final Block tickingGrass = new TickingGrassBlock(165, 40);
    /** The towers' two wall decorations, five consecutive ids each (TowerFeature places id + 0..4). */
    public static final Block wallDecoration = new CustomBlock(171, 35);
    public static final Block altWallDecoration = new CustomBlock(176, 36);
    static {
        for (int i = 1; i < 5; i++) {
            new CustomBlock(171 + i, 35);
            new CustomBlock(176 + i, 36);
        }
    }
    /** The door blocks of the named door items. */
    public static final Block firewoodBlock = new DoorTileBlock(146, Material.WOOD);
    public static final Block hubBlock = new DoorTileBlock(147, Material.WOOD);
    public static final Block highwoodBlock = new DoorTileBlock(148, Material.WOOD);
    public static final Block myconBlock = new DoorTileBlock(149, Material.WOOD);
    public static final Block teaBlock = new DoorTileBlock(150, Material.WOOD);
    public static final Block iceBlock = new DoorTileBlock(151, Material.ICE);

    /** Block ids under the names the generators write. */
    public static final class DEFAULT_STATES {
        public static final int STONE = stone.id;
    }
}
