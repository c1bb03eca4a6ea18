/*
 * Tests the world populators: the biome map that assigns each chunk to a populator class, the
 * slime chamber and rooms populators, towers, the shape packer, scatter placement and the cave
 * spread flood fill. Most tests build a World in the JUnit temporary directory. Some are bare
 * worlds with blocks set by hand, and the rest get a WorldChunkGenerator so that loading chunks
 * runs population. BiomeMap.threshold is static, so each test that changes it restores it in a
 * finally block; otherwise the new value would leak into the tests that follow.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Random;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PopulatorsTest {
	/**
	 * One seed for worlds, generators, biome maps and random sources, so every run sees the same
	 * layout.
	 */
	private static final long SEED = 12345L;
	/**
	 * Created at most once per JVM; the cave test builds it only when it is still null and reuses
	 * it otherwise.
	 */
	private static CaveSpreadFeature caveBlock;

	@TempDir
	File dir;

	// As the server's start creates it: a seeded world with its chunk generator.
	private World serverWorld() {
		World world = new World(new File(this.dir, "world"), "world", SEED);
		// With a generator set, getChunkHolder generates chunks and populates them once their
		// neighbours exist.
		world.generator = new WorldChunkGenerator(world, SEED);
		return world;
	}

	// A chunk at least 17 chunks from the origin that the map gives to the populator class.
	private static int[] findChunk(BiomeMap map, Class<? extends WorldPopulator> c) {
		// The search covers only the column x = r, from z = -r to r, before moving on to r + 1.
		// Example: (17, -17) through (17, 17) are tried before (18, -18).
		for(int r = 17; r < 200; ++r) {
			for(int z = -r; z <= r; ++z) {
				// Compares exact classes, so a subclass of the wanted populator does not match.
				if(map.pickBiome(r, z).getClass() == c) {
					return new int[] {r, z};
				}
			}
		}
		// Reached only if no chunk with x from 17 to 199 matches.
		throw new AssertionError("no chunk for " + c);
	}

	// Loads the chunk's +x, +z and +x+z neighbours so that the world populates it.
	private static void populate(World world, int cx, int cz) {
		// The chunk itself is loaded when dx and dz are 0. Example: for chunk (17, 3) this loads
		// (17, 3), (17, 4), (18, 3) and (18, 4).
		for(int dx = 0; dx <= 1; ++dx) {
			for(int dz = 0; dz <= 1; ++dz) {
				world.getChunkHolder(cx + dx, cz + dz);
			}
		}
	}

	/**
	 * Counts blocks of one id in a size by size square of columns starting at (x0, z0), over
	 * heights 0 to 127.
	 */
	private static int count(World world, int id, int x0, int z0, int size) {
		int n = 0;
		for(int x = x0; x < x0 + size; ++x) {
			for(int z = z0; z < z0 + size; ++z) {
				for(int y = 0; y < 128; ++y) {
					if(world.getBlockId(x, y, z) == id) {
						++n;
					}
				}
			}
		}
		return n;
	}

	@Test
	void pickBiomeGivesPlainsNearOriginAndUnderTheCutoff() {
		BiomeMap map = new BiomeMap(new Random(SEED));
		// Chunk (10, 12) lies near the origin and is asserted to be plains before the threshold is
		// touched.
		assertTrue(map.pickBiome(10, 12) instanceof PlainsBiome);
		double saved = BiomeMap.threshold;
		try {
			// With the threshold at 1.0, every chunk from x 20 to 59 along z 30 must be plains.
			BiomeMap.threshold = 1.0;
			for(int x = 20; x < 60; ++x) {
				assertTrue(map.isBiomeAt(PlainsBiome.class, x, 30));
			}
			// With the threshold at 0.0, both populators must appear, and at least 191 of the 200
			// chunks must be slime or rooms, which leaves at most 9 for anything else.
			BiomeMap.threshold = 0.0;
			int slime = 0, rooms = 0;
			for(int x = 20; x < 220; ++x) {
				WorldPopulator p = map.pickBiome(x, 30);
				slime += p instanceof SlimeChunkGenerator ? 1 : 0;
				rooms += p instanceof WallDecorFeature ? 1 : 0;
			}
			assertTrue(slime > 0 && rooms > 0 && slime + rooms > 190, slime + " " + rooms);
		} finally {
			BiomeMap.threshold = saved;
		}
	}

	// Checks the walled chamber whose floor is at y: 1 for a chest of registered items, 0 for a
	// slime spawner.
	private static int checkChamber(World world, int bx, int y, int bz) {
		// Two wall columns, six blocks high from the floor, at local (2, 7) and (7, 12) of the
		// chunk.
		for(int j = 0; j < 6; ++j) {
			assertEquals(Block.slimeChamberWall.id, world.getBlockId(bx + 2, y + j, bz + 7));
			assertEquals(Block.slimeChamberWall.id, world.getBlockId(bx + 7, y + j, bz + 12));
		}
		ParticleOptions entity = world.getBlockEntity(bx + 7, y + 1, bz + 7);
		// The spawner case returns 0 once its entity id is checked, so callers can sum chests.
		if(world.getBlockId(bx + 7, y + 1, bz + 7) == Block.spawnerBlock.id) {
			assertEquals("Slime", ((SpawnerTileEntity)entity).entityId);
			return 0;
		}
		assertEquals(Block.chest.id, world.getBlockId(bx + 7, y + 1, bz + 7));
		ChestTileEntity chest = (ChestTileEntity)entity;
		int items = 0;
		for(int slot = 0; slot < chest.getContainerSize(); ++slot) {
			ItemStack stack = chest.getItem(slot);
			// Each filled slot must name an item registered in Item.itemsById.
			assertTrue(stack == null || Item.itemsById[stack.id] != null);
			items += stack == null ? 0 : 1;
		}
		assertTrue(items > 0);
		return 1;
	}

	@Test
	void slimePopulatorBuildsChambersWithAChestOrASpawner() {
		World world = serverWorld();
		int[] c = findChunk(world.generator.biomeMap, SlimeChunkGenerator.class);
		populate(world, c[0], c[1]);
		int bx = c[0] * 16, bz = c[1] * 16, chambers = 0, chests = 0;
		// A chamber is found at the centre column (7, 7) as a wall block at y with a treasure
		// block or spawner directly above it.
		for(int y = 1; y < 108; ++y) {
			int centre = world.getBlockId(bx + 7, y + 1, bz + 7);
			if(world.getBlockId(bx + 7, y, bz + 7) == Block.slimeChamberWall.id && (centre == Block.slimeTreasure.id || centre == Block.spawnerBlock.id)) {
				chambers += 1;
				checkChamber(world, bx, y, bz);
			}
		}
		assertTrue(chambers >= 1);
		// This part builds chambers directly at y 110, one per chunk along z, 16 blocks apart.
		// Because checkChamber returns 0 for a spawner, the loop runs until the first chest or 40
		// tries, and the assertion requires that a chest came up.
		SlimeChunkGenerator slime = world.generator.biomeMap.getBiome(SlimeChunkGenerator.class);
		for(int k = 0; k < 40 && chests == 0; ++k) {
			slime.buildSlimeChamber(world, bx, 110, bz + 16 * k);
			chests += checkChamber(world, bx, 110, bz + 16 * k);
		}
		assertEquals(1, chests);
	}

	@Test
	void roomsPopulatorBuildsStackedPlots() {
		World world = serverWorld();
		int[] c = findChunk(world.generator.biomeMap, WallDecorFeature.class);
		populate(world, c[0], c[1]);
		int bx = c[0] * 16, bz = c[1] * 16, levels = 0;
		// Plot levels are checked every 8 blocks from 30. A level counts only where its edge block
		// stands at local (2, y + 1, 2).
		for(int y = 30; y < 128; y += 8) {
			if(world.getBlockId(bx + 2, y + 1, bz + 2) != BlockStates.Structure_Edges.id) {
				continue;
			}
			++levels;
			assertEquals(BlockStates.Structure_Edges.id, world.getBlockId(bx + 13, y + 1, bz + 13));
			assertEquals(BlockStates.Structure_n.id, world.getBlockId(bx + 6, y, bz + 6));
			assertEquals(BlockStates.Structure_corner.id, world.getBlockId(bx + 3, y + 1, bz + 3));
			// The top check is skipped where y + 7 is outside the world. Example: at y 126, y + 7
			// is 133.
			if(y + 7 < 128) {
				assertEquals(BlockStates.Structure_UnderOverBrick.id, world.getBlockId(bx + 1, y + 7, bz + 7));
			}
		}
		assertTrue(levels >= 1);
	}

	@Test
	void roomsBuildNothingOnAPlotTheMapGivesToAnotherPopulator() {
		// No generator, so only the explicit populate call can place blocks.
		World world = new World(this.dir, "plains", SEED);
		BiomeMap map = new BiomeMap(new Random(SEED));
		// The precondition is that chunk (0, 0) is not a rooms plot, so populate must place no
		// edge blocks there.
		assertFalse(map.isBiomeAt(WallDecorFeature.class, 0, 0));
		map.getBiome(WallDecorFeature.class).populate(world, 0, 0, map);
		assertEquals(0, count(world, BlockStates.Structure_Edges.id, 0, 0, 16));
	}

	@Test
	void doorsOnlyOpenOntoANeighbourPlotsDoor() {
		double saved = BiomeMap.threshold;
		// Threshold 0.0 turns most chunks along z 20 into slime or rooms plots, as the first test
		// shows.
		BiomeMap.threshold = 0.0;
		try {
			World world = new World(this.dir, "rooms", SEED);
			BiomeMap map = new BiomeMap(new Random(SEED));
			WallDecorFeature rooms = map.getBiome(WallDecorFeature.class);
			int z = 20, pairs = 0, door = BlockStates.OakDoor.id;
			for(int x = 20; x < 60; ++x) {
				if(map.isBiomeAt(WallDecorFeature.class, x, z)) {
					rooms.populate(world, x, z, map);
				}
			}
			for(int x = 20; x < 59; ++x) {
				boolean a = map.isBiomeAt(WallDecorFeature.class, x, z);
				boolean b = map.isBiomeAt(WallDecorFeature.class, x + 1, z);
				for(int y = 30; y < 120; y += 8) {
					// Door A sits at local x 11 of plot x, and door B at (x + 1) * 16 + 4, local x
					// 4 of the next plot. Both sit at local z 7, one above the floor.
					boolean doorA = world.getBlockId(x * 16 + 11, y + 1, z * 16 + 7) == door;
					boolean doorB = world.getBlockId(x * 16 + 20, y + 1, z * 16 + 7) == door;
					// A rooms plot must put no door on a side whose neighbour belongs to another
					// populator.
					if(a && !b) {
						assertFalse(doorA);
					}
					// Doors must match only when both plots have a level at this y, shown by a
					// non-air edge block at local (2, y + 1, 2) in each.
					if(a && b && world.getBlockId(x * 16 + 2, y + 1, z * 16 + 2) != 0 && world.getBlockId(x * 16 + 18, y + 1, z * 16 + 2) != 0) {
						assertEquals(doorA, doorB, "x " + x + " y " + y);
						if(doorA) {
							++pairs;
							// the floor runs on through both walls
							assertEquals(BlockStates.Structure_n.id, world.getBlockId(x * 16 + 15, y, z * 16 + 7));
							assertEquals(BlockStates.Structure_n.id, world.getBlockId(x * 16 + 16, y, z * 16 + 7));
						}
					}
				}
			}
			assertTrue(pairs > 0);
		} finally {
			BiomeMap.threshold = saved;
		}
	}

	@Test
	void towersStandAwayFromTheOriginWithBridgesBetweenThem() {
		World world = serverWorld();
		TowerFeature towers = new TowerFeature(new Random(SEED));
		Random random = new Random(SEED);
		// Near the origin, place must return false, and the square x 10 to 29, z -40 to -21 must
		// hold no pillar.
		assertFalse(towers.place(world, random, 20, 127, -30));
		assertEquals(0, count(world, Block.pillar.id, 10, -40, 20));
		// Far out it succeeds, with tower parts in the 13 block square from 394 and bridges
		// somewhere in the 60 block square from 370.
		assertTrue(towers.place(world, random, 400, 127, 400));
		assertTrue(count(world, Block.pillar.id, 394, 394, 13) > 0);
		assertTrue(count(world, Block.wall.id, 394, 394, 13) > 0);
		assertTrue(count(world, Block.floor.id, 394, 394, 13) > 0);
		assertTrue(count(world, Block.bridge.id, 370, 370, 60) > 0);
	}

	@Test
	void aFailedTowerStillClaimsItsGridCell() {
		// No generator, whose population builds towers of its own: only these two blocks stand.
		World world = new World(this.dir, "towers", SEED);
		world.setBlock(400, 60, 400, Block.stone.id);
		world.setBlock(600, 60, 400, Block.stone.id);
		TowerFeature towers = new TowerFeature(new Random(SEED));
		Random random = new Random(SEED);
		// Nothing solid lies below y 10, so no tower is built, but cell (2, 2) is taken
		assertTrue(towers.place(world, random, 400, 10, 400));
		// The same cell is already claimed, so this call builds no pillars even though y is now
		// 127.
		towers.place(world, random, 400, 127, 400);
		assertEquals(0, count(world, Block.pillar.id, 394, 394, 13));
		// another cell is still free
		towers.place(world, random, 600, 127, 400);
		assertTrue(count(world, Block.pillar.id, 594, 394, 13) > 0);
	}

	// A world without a generator whose ground is stone at height 40 within 140 blocks of (x0, z0).
	private World groundWorld(String name, int x0, int z0) {
		World world = new World(this.dir, name, SEED);
		// A stone layer 281 blocks across is enough room for the tower and its neighbours' ground.
		for(int x = x0 - 140; x <= x0 + 140; ++x) {
			for(int z = z0 - 140; z <= z0 + 140; ++z) {
				world.setBlockNoUpdate(x, 40, z, Block.stone.id);
			}
		}
		return world;
	}

	@Test
	void balconyDecorationsHangOnBothSidesAndFaceAway() {
		World world = groundWorld("balcony", 400, 400);
		TowerFeature towers = new TowerFeature(new Random(SEED));
		Random random = new Random(SEED);
		int[] sides = new int[2];
		// The loop stops once a pass finds any decoration, or after 40 place calls.
		for(int n = 0; n < 40 && sides[0] + sides[1] == 0; ++n) {
			towers.place(world, random, 400, 127, 400);
			for(int x = 330; x <= 470; ++x) for(int z = 330; z <= 470; ++z) for(int y = 41; y < 128; ++y) {
				if(world.getBlockId(x, y, z) != Block.balconyFill.id) {
					continue;
				}
				// The frame runs along one axis; the decorations sit beside it on the other.
				boolean alongX = world.getBlockId(x + 1, y, z) == Block.balconyFrame.id;
				for(int d = -1; d <= 1; d += 2) {
					// Decorations are looked for across the frame. Example: with the frame along
					// x, the cells at z - 1 and z + 1 are checked.
					int dx = alongX ? 0 : d, dz = alongX ? d : 0;
					int id = world.getBlockId(x + dx, y, z + dz);
					// Decoration ids run from wallDecoration.id to altWallDecoration.id + 4.
					if(id >= Block.wallDecoration.id && id < Block.altWallDecoration.id + 5) {
						// The data must point away from the frame: 3 for +z, 2 for -z, 5 for +x
						// and 4 for -x.
						assertEquals(alongX ? (d > 0 ? 3 : 2) : (d > 0 ? 5 : 4), world.getBlockData(x + dx, y, z + dz));
						// (d + 1) / 2 maps d = -1 to slot 0 and d = 1 to slot 1.
						++sides[(d + 1) / 2];
					}
				}
			}
		}
		assertTrue(sides[0] > 0 && sides[1] > 0, sides[0] + " " + sides[1]);
	}

	@Test
	void noBridgeLeadsBelowAHigherNeighboursBase() {
		int bridges = 0;
		// Four seeds, each with its own world and its own seeded TowerFeature and Random.
		for(long s = 0; s < 4; ++s) {
			// The first tower stands in a pit at 40, its neighbours on ground at 100.
			World world = new World(this.dir, "bridges" + s, SEED);
			for(int x = 260; x <= 540; ++x) for(int z = 260; z <= 540; ++z) {
				// Stone at 40 fills the 13 by 13 pit where |x - 400| and |z - 400| are at most 6.
				// Stone at 100 covers everything else out to 140.
				world.setBlockNoUpdate(x, Math.abs(x - 400) > 6 || Math.abs(z - 400) > 6 ? 100 : 40, z, Block.stone.id);
			}
			new TowerFeature(new Random(s)).place(world, new Random(s), 400, 127, 400);
			// Any bridge block between heights 41 and 99 would lie below the neighbours' ground at
			// 100, so none may be found.
			for(int x = 260; x <= 540; ++x) for(int z = 260; z <= 540; ++z) for(int y = 41; y < 100; ++y) {
				bridges += world.getBlockId(x, y, z) == Block.bridge.id ? 1 : 0;
			}
		}
		assertEquals(0, bridges);
	}

	@Test
	void packerFillsEveryCellAndRemoveAtRunsTheColumnsInsideTheCell() {
		World world = new World(this.dir, "packer", SEED);
		ShapePacker packer = new ShapePacker(new Random(SEED), new Vector2i(0, 0));
		packer.removeAt(world, 0, 0);
		int columns = 0;
		for(int x = -40; x <= 40; ++x) {
			for(int z = -40; z <= 40; ++z) {
				if(world.getBlockId(x, 100, z) == Block.DEFAULT_STATES.STONE) {
					++columns;
					// Stone at y 100 may stand only where x and z are each -14, -13 or 0. That
					// gives 3 × 3 = 9 columns, and each must also hold stone at y 1.
					assertTrue((x == -14 || x == -13 || x == 0) && (z == -14 || z == -13 || z == 0), x + "," + z);
					assertEquals(Block.DEFAULT_STATES.STONE, world.getBlockId(x, 1, z));
				}
			}
		}
		assertEquals(9, columns);
		// The asserted values pin scaleToCell: 3 gives 48 and -2 gives -31.
		assertEquals(48, ShapePacker.scaleToCell(3));
		assertEquals(-31, ShapePacker.scaleToCell(-2));
		// For cell (3, 3), coordinates 33 and 48 count as inside, and 32 and 49 as outside.
		assertTrue(ShapePacker.isInsideCell(3, 3, 33, 48));
		assertFalse(ShapePacker.isInsideCell(3, 3, 32, 48));
		assertFalse(ShapePacker.isInsideCell(3, 3, 48, 49));
	}

	@Test
	void scatterFillsOnlyAirWhereGrassMayGo() {
		World world = serverWorld();
		int x = 305, z = 300, y = 127; // on grass, beside a tower
		populate(world, 18, 18); // the box's chunks all exist before the snapshot
		// Moves down until the block below is not air, so y ends as the first air cell above the
		// ground.
		while(world.getBlockId(x, y - 1, z) == 0) {
			--y;
		}
		// A 15 × 7 × 15 snapshot: x and z within 7 of the centre, y from 3 below to 3 above.
		int[][][] before = new int[15][7][15];
		for(int i = 0; i < 15; ++i) for(int j = 0; j < 7; ++j) for(int k = 0; k < 15; ++k) {
			before[i][j][k] = world.getBlockId(x - 7 + i, y - 3 + j, z - 7 + k);
		}
		assertTrue(new ScatterBlockGenerator().place(world, new Random(SEED), x, y, z));
		int placed = 0;
		for(int i = 0; i < 15; ++i) for(int j = 0; j < 7; ++j) for(int k = 0; k < 15; ++k) {
			int now = world.getBlockId(x - 7 + i, y - 3 + j, z - 7 + k);
			// Every changed cell must have been air and must now hold id 165; anything that was
			// not air must be left as it was.
			if(now != before[i][j][k]) {
				assertEquals(0, before[i][j][k]);
				assertEquals(165, now);
				++placed;
			}
		}
		assertTrue(placed > 0);
	}

	@Test
	void caveSpreadClearsOnlyConnectedCaveBlocks() {
		if(caveBlock == null) {
			caveBlock = new CaveSpreadFeature(250, 1, Material.STONE);
		}
		World world = new World(this.dir, "cave", SEED);
		int id = caveBlock.id;
		// The first four blocks form a chain joined face to face. (2, 12, 1) meets (1, 11, 1) only
		// along an edge, and (3, 10, 0) is cut off by air.
		world.setBlock(0, 10, 0, id);
		world.setBlock(1, 10, 0, id);
		world.setBlock(1, 11, 0, id);
		world.setBlock(1, 11, 1, id);
		world.setBlock(2, 12, 1, id); // touches only at an edge
		world.setBlock(3, 10, 0, id); // a gap of air at x 2
		// The fill starts at (0, 10, 0). The asserts show that it clears blocks joined through
		// faces and leaves the edge-only and separated blocks in place.
		caveBlock.fillConnected(world, new Placement(0, 10, 0));
		assertEquals(0, world.getBlockId(0, 10, 0));
		assertEquals(0, world.getBlockId(1, 10, 0));
		assertEquals(0, world.getBlockId(1, 11, 0));
		assertEquals(0, world.getBlockId(1, 11, 1));
		assertEquals(id, world.getBlockId(2, 12, 1));
		assertEquals(id, world.getBlockId(3, 10, 0));
	}
}
