/*
 * Runs block behaviour tests against a World whose playSound override records sound names, then
 * checks the static block registry. Each test places blocks with setBlock or setBlockWithMetadata.
 * It then drives them through world ticks or by calling a block's hook (updateTick, randomTick,
 * onEntityCollision, onInteract) directly, and reads back ids, data, dropped item entities and
 * sounds. setBlockLight writes light straight into a chunk so that growth which depends on light
 * can be pinned. The registry test reads Block's public static fields by reflection to tell named
 * blocks from unnamed ones.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Block behaviours (issue 8) run through a World without a generator, then the rules they rest on. */
class BlocksTest {
    /** nextInt always 0: every one-in-n roll passes. */
    static final Random ZERO = new Random() {
        // Only nextInt(int) is overridden, so every bounded roll returns 0 whatever the bound,
        // while other draws such as nextFloat or nextDouble stay random.
        @Override
        public int nextInt(int bound) {
            return 0;
        }
    };

    /**
     * Sound names recorded by the world's playSound override, in call order; the plate test
     * compares the whole list.
     */
    final List<String> sounds = new ArrayList<String>();
    World world;

    @BeforeEach
    void setUp() {
        // Each test gets a new World from this method; the override keeps only the sound name and
        // drops position, volume and pitch.
        world = new World(new File("unused"), "blocks", 1L) {
            @Override
            public void playSound(double x, double y, double z, String name, float volume, float pitch) {
                sounds.add(name);
            }
        };
    }

    /**
     * Positions the entity before spawning it, so it enters the world at the given point, and
     * returns the same object so callers can cast it.
     */
    private Entity entityAt(Entity e, double x, double y, double z) {
        e.setPosition(x, y, z);
        world.spawnEntity(e);
        return e;
    }

    /**
     * Counts item entities in the one-block box from (x, y, z) to (x+1, y+1, z+1); for (3, 1, 3)
     * that is 3..4 on x and z and 1..2 on y.
     */
    private int items(int x, int y, int z) {
        return world.getEntitiesOfClass(ItemEntity.class, AABB.getBoundingBox(x, y, z, x + 1, y + 1, z + 1)).size();
    }

    /**
     * Writes the light straight into the chunk's block-light nibbles with no spreading: the chunk
     * is x >> 4, z >> 4 and the local cell x & 15, z & 15, so x = 20 lands in chunk 1 at local 4.
     */
    private void setBlockLight(int x, int y, int z, int light) {
        world.getChunkHolder(x >> 4, z >> 4).blockLight.setNibble(x & 15, y, z & 15, light);
    }

    @Test
    void plateSwitchesWithEntitiesClicksOncePerChangeAndDropsWhenUnsupported() {
        world.setBlock(3, 0, 3, Block.stone.id);
        world.setBlock(3, 1, 3, Block.plateAll.id);
        // A dropped item falls through the plate's cell, which has no collision box, onto the stone.
        ItemEntity e = (ItemEntity) entityAt(new ItemEntity(world, 3.5, 3, 3.5, new ItemStack(Block.stone)), 3.5, 3, 3.5);
        // Zeroing the horizontal motion keeps the item over the plate's cell while it falls from y
        // 3.
        e.motionX = e.motionZ = 0.0D;
        for (int i = 0; i < 20; i++) {
            world.tick();
        }
        // A minY of 1.0 is the top face of the stone at y 0, so the item rests inside the plate's
        // cell; the plate reads data 1 and has clicked once over twenty ticks.
        assertEquals(1.0D, e.bounds.minY, 1e-9);
        assertEquals(1, world.getBlockData(3, 1, 3));
        assertEquals(1, sounds.size());
        world.removeEntity(e);
        // After the entity is removed the plate reads 0 within these 21 ticks, the same wait the
        // player-plate test uses, and the release adds the second click.
        for (int i = 0; i < 21; i++) {
            world.tick();
        }
        assertEquals(0, world.getBlockData(3, 1, 3));
        assertEquals(List.of("random.click", "random.click"), sounds);
        // Taking away the stone under the plate removes it and leaves one dropped item in its
        // cell.
        world.setBlock(3, 0, 3, 0);
        assertEquals(0, world.getBlockId(3, 1, 3));
        assertEquals(1, items(3, 1, 3));
    }

    @Test
    void plateFiltersMobsAndPlayers() {
        world.setBlock(0, 0, 0, Block.stone.id);
        world.setBlock(0, 1, 0, Block.platePlayers.id);
        // The plate is driven by calling onEntityCollision directly: an ItemShears entity leaves
        // the players' plate at data 0, an EntityPlayer sets it to 1.
        Block.platePlayers.onEntityCollision(world, 0, 1, 0, entityAt(new ItemShears(world), 0.5, 1, 0.5));
        assertEquals(0, world.getBlockData(0, 1, 0));
        Block.platePlayers.onEntityCollision(world, 0, 1, 0, entityAt(new EntityPlayer(world), 0.5, 1, 0.5));
        assertEquals(1, world.getBlockData(0, 1, 0));
        // plateAll is asked here about a cell that holds platePlayers with data 1 and still
        // reports power on side 1.
        assertTrue(Block.plateAll.powersSide(world, 0, 1, 0, 1));
    }

    @Test
    void attachedBlocksFollowTheirSupport() {
        world.setBlock(5, 1, 6, Block.stone.id);
        world.setBlock(5, 1, 5, Block.pane.id);
        // The pane is placed with side 2 and takes 2 as its data; its support is the stone at z +
        // 1, and removing that stone breaks the pane into one item.
        Block.pane.onBlockPlaced(world, 5, 1, 5, 2);
        assertEquals(2, world.getBlockData(5, 1, 5));
        world.setBlock(5, 1, 6, 0);
        assertEquals(0, world.getBlockId(5, 1, 5));
        assertEquals(1, items(5, 1, 5));

        world.setBlock(9, 1, 9, Block.stone.id);
        // Wire with data 1 at (10, 1, 9) has stone at x - 1 and is removed with it; the thorn at
        // (10, 1, 11) also has stone at x - 1.
        world.setBlockWithMetadata(10, 1, 9, Block.wire.id, 1);
        world.setBlockWithMetadata(10, 1, 11, Block.thorn.id, 0);
        world.setBlock(9, 1, 11, Block.stone.id);
        // A seeded Random(1) makes the thorn's tick repeatable; the tick raises its data from 0 to
        // 1.
        Block.thorn.updateTick(world, 10, 1, 11, new Random(1));
        assertEquals(1, world.getBlockData(10, 1, 11));
        world.setBlock(9, 1, 9, 0);
        assertEquals(0, world.getBlockId(10, 1, 9));
        // Unlike the wire, the thorn survives losing that neighbour: it stays in place and its
        // data falls back to 0.
        world.setBlock(9, 1, 11, 0);
        assertEquals(Block.thorn.id, world.getBlockId(10, 1, 11));
        assertEquals(0, world.getBlockData(10, 1, 11));

        // Both entities stand far from the thorn; position does not matter because the collision
        // hook is called directly. A plain Entity gets a hurtTime of 300, the ItemShears entity
        // none.
        Entity thing = entityAt(new Entity(world), 20, 1, 20);
        ItemShears mob = (ItemShears) entityAt(new ItemShears(world), 20, 1, 20);
        Block.thorn.onEntityCollision(world, 10, 1, 11, thing);
        Block.thorn.onEntityCollision(world, 10, 1, 11, mob);
        assertEquals(300, thing.hurtTime);
        assertEquals(0, mob.hurtTime);
    }

    @Test
    void tickingGrassNeedsAFullBlockBelowAndDropsInBrightLight() {
        world.setBlock(1, 0, 1, Block.stone.id);
        world.setBlock(1, 1, 1, Block.tickingGrass.id);
        // With stone below, (1, 1, 1) accepts the grass; one cell higher the block below is the
        // grass itself, and placement is refused.
        assertTrue(Block.tickingGrass.canPlaceBlockAt(world, 1, 1, 1));
        assertFalse(Block.tickingGrass.canPlaceBlockAt(world, 1, 2, 1));
        world.setBlock(1, 0, 1, 0);
        assertEquals(0, world.getBlockId(1, 1, 1));

        world.setBlock(4, 0, 4, Block.stone.id);
        world.setBlock(4, 1, 4, Block.tickingGrass.id);
        // Block light 12 in the grass's own cell, with every roll at 0, makes the random tick
        // remove it.
        setBlockLight(4, 1, 4, 12);
        Block.tickingGrass.randomTick(world, 4, 1, 4, ZERO);
        assertEquals(0, world.getBlockId(4, 1, 4));
    }

    @Test
    void waterIsNeitherSolidNorOpaqueWhileLeavesAreSolid() {
        world.setBlock(0, 1, 0, Block.water.id);
        world.setBlock(1, 1, 0, Block.LEAVES.id);
        // Water is checked both through the world's isSolid and the block's own isOpaque; leaves
        // count as solid to the world.
        assertFalse(world.isSolid(0, 1, 0) || Block.water.isOpaque());
        assertTrue(world.isSolid(1, 1, 0));
    }

    @Test
    void snowLayerFacesAwayFromTheSolidSideAndFencesJoinFencesBelow() {
        world.setBlock(2, 1, 3, Block.stone.id);
        world.setBlock(2, 1, 2, Block.snowLayer.id);
        // setBlock alone sets the snow layer's data from its neighbours: stone at z + 1 gives 2,
        // and stone at x - 1 for the second layer gives 5.
        assertEquals(2, world.getBlockData(2, 1, 2));
        world.setBlock(0, 1, 8, Block.stone.id);
        world.setBlock(1, 1, 8, Block.snowLayer.id);
        assertEquals(5, world.getBlockData(1, 1, 8));
        // For data 5, side 4 uses the texture one below the block's base texture, while side 1
        // matches the plain per-side texture.
        assertEquals(Block.snowLayer.texture - 1, Block.snowLayer.getTextureAt(world, 1, 1, 8, 4));
        assertEquals(Block.snowLayer.getTextureAt(world, 1, 1, 8, 1), Block.snowLayer.getTextureForSide(1));

        world.setBlock(3, 1, 3, Block.fenceBlock.id);
        // canConnectTo is true one cell above the fence and false in the fence's own cell, which
        // has air below it.
        assertTrue(Block.fenceBlock.canConnectTo(world, 3, 2, 3));
        assertFalse(Block.fenceBlock.canConnectTo(world, 3, 1, 3));
    }

    @Test
    void cropGrowsInLightAndBecomesATree() {
        world.setBlock(8, 0, 8, Block.DIRT.id);
        world.setBlockWithMetadata(8, 1, 8, Block.crops.id, 14);
        // Full sun plus block light 9 in the cell above lets a crop at data 14 step to 15 when
        // every roll is 0.
        world.sunLevel = 15;
        setBlockLight(8, 2, 8, 9);
        Block.crops.updateTick(world, 8, 1, 8, ZERO);
        assertEquals(15, world.getBlockData(8, 1, 8));
        world.sunLevel = 0;
        // In the dark every roll returns 0 except one with bound 10, which returns 1; with these
        // rolls the crop at data 15 is replaced by a trunk of either log type.
        Block.crops.updateTick(world, 8, 1, 8, new Random() {
            @Override
            public int nextInt(int bound) {
                return bound == 10 ? 1 : 0;
            }
        });
        int trunk = world.getBlockId(8, 1, 8);
        assertTrue(trunk == Block.bigLog.id || trunk == Block.LOG.id, "trunk " + trunk);
    }

    @Test
    void cropsInLightGrowAndBecomeTreesThroughTheWorldsRandomTicks() {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                world.setBlock(x, 0, z, Block.DIRT.id);
                // The half with x below 8 starts at data 0, so any data above 0 there is growth;
                // the other half starts at 15, the stage the single-crop test turns into a tree.
                world.setBlockWithMetadata(x, 1, z, Block.crops.id, x < 8 ? 0 : 15);
            }
        }
        // A thousand world ticks leave the outcome to the world's own random ticks, so the test
        // asks only that some growth and some trunk appeared.
        for (int i = 0; i < 1000; i++) {
            world.tick();
        }
        int grown = 0, trunks = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int id = world.getBlockId(x, 1, z);
                grown += x < 8 && id == Block.crops.id && world.getBlockData(x, 1, z) > 0 ? 1 : 0;
                // a big tree's trunk is a branch log
                trunks += id == Block.LOG.id || id == Block.bigLog.id || id == Block.branchLog.id ? 1 : 0;
            }
        }
        assertTrue(grown > 0 && trunks > 0, grown + " grown, " + trunks + " trees");
    }

    @Test
    void treeBlockTurnsToLogInTheDarkAndLogsToLeavesInLight() {
        world.setBlock(4, 5, 4, Block.tree.id);
        world.setBlock(4, 6, 4, Block.stone.id);
        world.sunLevel = 15;
        // Full sun with every roll at 0 turns the tree block, which has stone on top, into a log.
        Block.tree.randomTick(world, 4, 5, 4, ZERO);
        assertEquals(Block.LOG.id, world.getBlockId(4, 5, 4));

        world.sunLevel = 0;
        world.setBlock(10, 5, 10, Block.tree.id);
        world.setBlock(9, 2, 9, Block.LOG.id);
        // In the dark, a log at offset (-1, -3, -1) from the tree block turns into leaves when the
        // tree block ticks.
        Block.tree.randomTick(world, 10, 5, 10, ZERO);
        assertEquals(Block.LEAVES.id, world.getBlockId(9, 2, 9));
    }

    @Test
    void slipperyBlockLeavesFireAndTallBlockGrowsAndDecayBlockNotifiesItsCube() {
        world.setBlock(2, 1, 2, Block.stone.id);
        world.setBlock(2, 2, 2, Block.SLIPPERY.id);
        // Removing the slippery block that sits on stone leaves fire in its cell rather than air.
        world.setBlock(2, 2, 2, 0);
        assertEquals(Block.FIRE.id, world.getBlockId(2, 2, 2));

        world.setBlock(6, 1, 6, Block.reed.id);
        setBlockLight(6, 1, 6, 10);
        // With block light 10 the reed's random tick adds nothing above it; at 11 the same tick
        // adds a reed block at y 2.
        Block.reed.randomTick(world, 6, 1, 6, ZERO);
        assertEquals(0, world.getBlockId(6, 2, 6));
        setBlockLight(6, 1, 6, 11);
        Block.reed.randomTick(world, 6, 1, 6, ZERO);
        assertEquals(Block.reed.id, world.getBlockId(6, 2, 6));

        world.setBlock(10, 5, 10, Block.bigLog.id);
        // The flower sits two cells from the big log on every axis; clearing the log removes the
        // flower too.
        world.setBlock(12, 7, 12, Block.redFlower.id);
        assertEquals(Block.redFlower.id, world.getBlockId(12, 7, 12));
        world.setBlock(10, 5, 10, 0);
        assertEquals(0, world.getBlockId(12, 7, 12));
    }

    @Test
    void infusionOrbsSetTheirBlockAndAreUsedUpAndCollisionsIgnite() {
        world.setBlock(1, 1, 1, Block.infusion.id);
        EntityPlayer player = new EntityPlayer(world);
        // With nothing in the player's inventory the infusion block does not react.
        assertFalse(Block.infusion.onInteract(world, 1, 1, 1, player));
        player.inventory.slots[0] = new ItemStack(SecondaryOrbs.ORB_2.id, 2);
        // Slot 0 holds two orbs: the use succeeds, turns the block into id 118, takes one orb and
        // plays one sound.
        assertTrue(Block.infusion.onInteract(world, 1, 1, 1, player));
        assertEquals(118, world.getBlockId(1, 1, 1));
        assertEquals(1, player.inventory.slots[0].count);
        assertEquals(List.of("ext.infuse"), sounds);

        Entity e = new Entity(world);
        Block.infusion.onEntityCollision(world, 1, 1, 1, e);
        // Collision with a fresh entity sets fireTicks to 20, but an entity already at 5 keeps its
        // 5.
        assertEquals(20, e.fireTicks);
        e.fireTicks = 5;
        Block.infusion.onEntityCollision(world, 1, 1, 1, e);
        assertEquals(5, e.fireTicks);
    }

    @Test
    void variantPlantAndInteractiveBlocksReactToUse() {
        EntityPlayer player = new EntityPlayer(world);
        // Nothing has been placed at (0, 1, 0), yet workbench and crops still report a handled
        // use; stone does not.
        assertTrue(Block.workbench.onInteract(world, 0, 1, 0, player));
        assertTrue(Block.crops.onInteract(world, 0, 1, 0, player));
        InteractiveFeature toggle = (InteractiveFeature) Block.interactive;
        // The interactive block's texture at the same cell and side moves from 112 to 160 after
        // one use.
        assertEquals(112, toggle.getTextureAt(world, 0, 1, 0, 0));
        assertTrue(toggle.onInteract(world, 0, 1, 0, player));
        assertEquals(160, toggle.getTextureAt(world, 0, 1, 0, 0));
        assertFalse(Block.stone.onInteract(world, 0, 1, 0, player));
    }

    @Test
    void dropsAndCounts() {
        Random r = new Random(3);
        // idDropped's first argument changes the result: grass drops dirt at 0 and nothing at 8,
        // and the door drops nothing at 8 but the iron door item at 0. Item drops are compared by
        // shiftedId.
        assertEquals(Block.roughStone.id, Block.stone.idDropped(0, r));
        assertEquals(Block.rareOre.id, Block.rareOreActive.idDropped(0, r));
        assertEquals(Block.DIRT.id, Block.GRASS_BLOCK.idDropped(0, r));
        assertEquals(0, Block.GRASS_BLOCK.idDropped(8, r));
        assertEquals(0, Block.defaultDoor.idDropped(8, r));
        assertEquals(Item.ironDoor.shiftedId, Block.defaultDoor.idDropped(0, r));
        assertEquals(Item.seeds.shiftedId, Block.tallGrass.idDropped(0, r));
        // The flower's golden apple is checked with ZERO so the roll is fixed; the other drops use
        // the seeded Random(3).
        assertEquals(Item.goldenApple.shiftedId, Block.redFlower.idDropped(0, ZERO));
        assertEquals(Item.snowball.shiftedId, Block.snowLayer.idDropped(0, r));
        // Each row is {expected quantityDropped, block id}; a failure names the block by its
        // toString.
        int[][] counts = {{4, Block.tallGrass.id}, {0, Block.tickingGrass.id}, {0, Block.window.id}, {1, Block.LEAVES.id},
            {0, Block.reed.id}, {0, Block.SLIPPERY.id}, {1, Block.pane.id}, {0, Block.shelf.id}};
        for (int[] c : counts) {
            assertEquals(c[0], Block.blocksList[c[1]].quantityDropped(r), Block.blocksList[c[1]].toString());
        }
        world.setBlock(0, 1, 0, Block.tallGrass.id);
        // Dropping tall grass as items spawns four item entities in its cell, matching its
        // quantityDropped in the table.
        Block.tallGrass.dropBlockAsItem(world, 0, 1, 0, 0);
        assertEquals(4, items(0, 1, 0));
    }

    @Test
    void sideTexturesAndShapes() {
        assertEquals(Block.floor.getTextureForSide(0), Block.workbench.getTextureForSide(0));
        world.setBlock(0, 0, 0, Block.stone.id);
        world.setBlockWithMetadata(0, 1, 0, Block.plateAll.id, 1);
        // A pressed plate (data 1) has no collision box, and its bounds fall to 0.03125 high.
        assertNull(Block.plateAll.getCollisionBoundingBox(world, 0, 1, 0));
        Block.plateAll.setBlockBoundsBasedOnState(world, 0, 1, 0);
        assertEquals(0.03125, Block.plateAll.maxY, 1e-9);
        world.setBlock(1, 1, 0, Block.stone.id);
        world.setBlockWithMetadata(0, 1, 0, Block.pane.id, 4);
        // Pane data 4 with stone at x + 1 gives a collision box that starts at 0.875 on x, on the
        // stone's side of the cell.
        assertEquals(0.875, Block.pane.getCollisionBoundingBox(world, 0, 1, 0).minX, 1e-9);
    }

    @Test
    void registryHoldsOneInstancePerIdWithTheCodesNumbers() throws Exception {
        // Slot 0 stays empty; every other filled slot holds a block whose id is its index, and a
        // failing seen.add would mean one block under two ids.
        assertNull(Block.blocksList[0]);
        Set<Block> seen = new HashSet<Block>();
        for (int id = 1; id < 256; id++) {
            Block b = Block.blocksList[id];
            if (b != null) {
                assertEquals(id, b.id);
                assertEquals(id, b.id);
                assertTrue(seen.add(b));
            }
        }
        assertEquals(1, Block.stone.id);
        assertEquals(78, Tile.SNOW.id);
        assertEquals(135, Block.dungeonFloor.id);
        assertEquals(165, Tile.GRASS.id);
        // Ids 117 to 119 are filled, as are the five consecutive ids starting at each loot tile.
        for (int id = 117; id <= 119; id++) {
            assertNotNull(Block.blocksList[id]);
        }
        for (int i = 0; i < 5; i++) {
            assertNotNull(Block.blocksList[Tiles.primaryLootTile.id + i]);
            assertNotNull(Block.blocksList[Tiles.secondaryLootTile.id + i]);
        }
        // The towers' two decorations own five consecutive ids each: no other named block is there.
        Set<Object> named = new HashSet<Object>();
        // getFields returns public fields, inherited ones too; only statics are kept, read with a
        // null receiver, to gather every block reachable by name.
        for (java.lang.reflect.Field f : Block.class.getFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                named.add(f.get(null));
            }
        }
        for (int i = 1; i < 5; i++) {
            for (Block decoration : new Block[] {Block.wallDecoration, Block.altWallDecoration}) {
                assertNotNull(Block.blocksList[decoration.id + i]);
                assertFalse(named.contains(Block.blocksList[decoration.id + i]));
            }
        }
        // The aliases in Blocks and Tile point at the same instances as Block's fields.
        assertSame(Blocks.STONE, Block.stone);
        assertSame(Tile.ICE, Blocks.ICE);
        assertEquals(Block.stone.id, Block.DEFAULT_STATES.STONE);
        assertEquals(1, Block.LIGHT_OPACITY[Block.reed.id]);
        // Building a CustomBlock under an id already taken by stone throws.
        assertThrows(IllegalArgumentException.class, () -> new CustomBlock(Block.stone.id, 0));
        assertFalse(Block.SUPPORTING_BLOCKS[Block.lava.id] || Block.SUPPORTING_BLOCKS[0]);
        // Setting a chest creates its block entity in the same step.
        world.setBlock(0, 0, 0, Block.chest.id);
        assertTrue(world.getBlockEntity(0, 0, 0) instanceof ChestTileEntity);
    }
}
