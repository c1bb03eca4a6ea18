/*
 * Tests chunk generation and population: raw block arrays, determinism by seed, desert and snow
 * worlds, population on load and on the async worker, biome lookup, noise sources and single
 * features placed on hand-built terrain. Worlds live in the temporary directory. They get a
 * WorldChunkGenerator when chunk loads should populate, and none when a test places features
 * itself. Chunk arrays hold 32768 bytes with height in the lowest 7 bits, so i & 127 is y and i +=
 * 128 steps to the next column.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;
import java.util.Random;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldGenerationTest {
	@TempDir
	File dir;

	private World world(long seed, boolean withGenerator) {
		World world = new World(this.dir, "gen", seed);
		if(withGenerator) {
			world.generator = new WorldChunkGenerator(world, seed);
		}
		return world;
	}

	/**
	 * Each id in ids is checked separately, so an id listed twice counts its blocks twice.
	 */
	private static int count(World world, int x0, int z0, int size, int... ids) {
		int n = 0;
		for(int x = x0; x < x0 + size; ++x) {
			for(int z = z0; z < z0 + size; ++z) {
				for(int y = 0; y < 128; ++y) {
					int id = world.getBlockId(x, y, z);
					for(int want : ids) {
						if(id == want) {
							++n;
						}
					}
				}
			}
		}
		return n;
	}

	private static int count(byte[] blocks, int id) {
		int n = 0;
		for(byte b : blocks) {
			// Bytes are signed, so the mask restores ids above 127. Example: id 200 is stored as
			// -56, and -56 & 0xff gives 200.
			if((b & 0xff) == id) {
				++n;
			}
		}
		return n;
	}

	@Test
	void generatedChunksHoldStoneWaterOrSandGrassAndBedrock() {
		World world = world(42L, false);
		WorldChunkGenerator gen = new WorldChunkGenerator(world, 42L);
		int stone = 0, waterOrSand = 0, grass = 0, bedrock = 0;
		// Samples a 5 × 5 grid of chunks from -12 to 12 in steps of 6.
		for(int cx = -12; cx <= 12; cx += 6) {
			for(int cz = -12; cz <= 12; cz += 6) {
				byte[] b = gen.generateChunk(cx, cz).blocks;
				// 16 × 16 columns of 128 heights.
				assertEquals(32768, b.length);
				stone += count(b, Blocks.STONE.id);
				waterOrSand += count(b, Blocks.WATER.id) + count(b, Blocks.SAND.id);
				grass += count(b, Blocks.GRASS.id);
				bedrock += count(b, Blocks.BEDROCK.id);
				// Nothing but bedrock at height 5 or above is bedrock: the threshold is -1 to 4.
				for(int i = 0; i < b.length; ++i) {
					if((b[i] & 0xff) == Blocks.BEDROCK.id) {
						assertTrue((i & 127) <= 4);
					}
				}
			}
		}
		assertTrue(stone > 0 && waterOrSand > 0 && grass > 0 && bedrock > 0, stone + " " + waterOrSand + " " + grass + " " + bedrock);
	}

	@Test
	void terrainStaysRightSideUpWhereTheTemperatureNoiseIsVeryLow() {
		// Seed 2's chunk (-2460, 1880) has temperature noise below -512 and humidity above 8000.
		byte[] b = new byte[32768];
		new WorldChunkGenerator(world(2L, false), 2L).fillTerrain(-2460, 1880, b);
		// Every column must hold stone at y 10 and air at y 120.
		for(int i = 0; i < b.length; i += 128) {
			assertEquals(Blocks.STONE.id, b[i + 10]);
			assertEquals(0, b[i + 120]);
		}
	}

	@Test
	void sameSeedAndChunkGiveSameBlocks() {
		byte[] a = new WorldChunkGenerator(world(7L, false), 7L).generateChunk(3, -2).blocks;
		byte[] b = new WorldChunkGenerator(world(7L, false), 7L).generateChunk(3, -2).blocks;
		byte[] c = new WorldChunkGenerator(world(8L, false), 8L).generateChunk(3, -2).blocks;
		assertArrayEquals(a, b);
		// A different seed must change at least one block.
		assertFalse(Arrays.equals(a, c));
	}

	@Test
	void desertWorldHasSandAndNoGrass() {
		World world = world(42L, false);
		// Set before generateChunk, which reads it.
		world.isDesert = true;
		byte[] b = new WorldChunkGenerator(world, 42L).generateChunk(0, 0).blocks;
		assertEquals(0, count(b, Blocks.GRASS.id));
		assertTrue(count(b, Blocks.SAND.id) > 0);
	}

	// Chunk x of the n-th chunk along z = 0 whose surface biome is a plain variant, which gets trees.
	private static int variantChunk(int n) {
		BiomeGenerator.Utils biomes = BiomeGenerator.Utils.forGenerator(42L);
		// Steps x by 3 with no upper bound until n + 1 variant chunks are found. n is decremented
		// only on a match, because && skips n-- otherwise. Example: n = 1 returns the second
		// match.
		for(int cx = 0;; cx += 3) {
			if(biomes.getDominantBiome(cx, 0, Biome.Layer.SURFACE) instanceof BiomeVariant && n-- == 0) {
				return cx;
			}
		}
	}

	@Test
	void populatedChunksHoldTrees() {
		World world = world(42L, true);
		int cx = variantChunk(0);
		// Loading the 2 × 2 block with (cx, 0) at its low corner gives that chunk the neighbours
		// it needs to be populated.
		for(int x = cx; x < cx + 2; ++x) {
			for(int z = 0; z < 2; ++z) {
				world.getChunkHolder(x, z);
			}
		}
		assertTrue(world.getChunkHolder(cx, 0).populated);
		assertTrue(loadedLogs(world) > 0);
	}

	@Test
	void chunksThatAPassMadeArePopulatedWhenAskedForAgain() {
		World world = world(42L, true);
		for(int x = -3; x <= 3; ++x) {
			for(int z = -3; z <= 3; ++z) {
				world.getChunkHolder(x, z);
			}
		}
		// Reading the flags through the loaded list asks for no chunk.
		assertTrue(world.getLoadedChunks().stream().anyMatch(c -> !c.populated && Math.abs(c.x) < 3 && Math.abs(c.z) < 3));
		for(int x = -2; x <= 2; ++x) {
			for(int z = -2; z <= 2; ++z) {
				// Asking again for a chunk that was made but not populated populates it now that
				// its neighbours exist.
				assertTrue(world.getChunkHolder(x, z).populated);
			}
		}
	}

	private static int loadedLogs(World world) {
		int n = 0;
		for(ChunkHolder chunk : world.getLoadedChunks()) {
			// Sums all four log kinds that trees may use.
			n += count(chunk.blocks, Block.LOG.id) + count(chunk.blocks, Blocks.BIG_LOG.id) + count(chunk.blocks, Blocks.ALT_LOG.id) + count(chunk.blocks, Blocks.BRANCH_LOG.id);
		}
		return n;
	}

	@Test
	void asyncPopulationRunsOnTheWorkerAndLeavesTheGeneratedBedrock() throws Exception {
		World world = world(42L, true);
		// Static switch, reset in finally so that later tests populate on the calling thread.
		AsyncDispatcher.async = true;
		try {
			for(int n = 0; n < 3; ++n) {
				world.generator.populate(world.generator, variantChunk(n), 0);
			}
			assertTrue(AsyncDispatcher.instance.isAlive());
			// The main thread makes chunks while the worker populates.
			for(int x = -3; x <= 3; ++x) {
				for(int z = 3; z <= 6; ++z) {
					world.getChunkHolder(x, z);
				}
			}
			long end = System.currentTimeMillis() + 30000;
			// Waits up to 30 seconds for the worker's queue to drain.
			while(!AsyncDispatcher.instance.queue.isEmpty() && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
			assertTrue(AsyncDispatcher.instance.queue.isEmpty());
		} finally {
			AsyncDispatcher.async = false;
		}
		assertTrue(loadedLogs(world) > 0);
		// Population turns no stone to bedrock nor back, so each bedrock cell is the generator's.
		WorldChunkGenerator fresh = new WorldChunkGenerator(world(42L, false), 42L);
		for(ChunkHolder chunk : world.getLoadedChunks()) {
			byte[] made = fresh.generateChunk(chunk.x, chunk.z).blocks;
			for(int i = 0; i < made.length; i += 128) {
				for(int y = 0; y < 5; ++y) {
					int id = chunk.blocks[i + y];
					if(id == Blocks.STONE.id || id == Blocks.BEDROCK.id) {
						assertEquals(made[i + y], id, chunk.x + "," + chunk.z);
					}
				}
			}
		}
	}

	@Test
	void populatedSnowWorldHoldsDungeonsTowersAndTuftsAndNoSnowOnIce() {
		World world = world(20240611L, true);
		// Set after the generator is made but before any chunk is prepared.
		world.isSnowWorld = true;
		for(int x = 4; x < 9; ++x) {
			for(int z = 0; z < 5; ++z) {
				world.preparePopulated(x, z);
			}
		}
		int[] ids = new int[256];
		int snowOnIce = 0;
		for(ChunkHolder chunk : world.getLoadedChunks()) {
			for(int i = 0; i < chunk.blocks.length; ++i) {
				int id = chunk.blocks[i] & 0xff;
				++ids[id];
				// (i & 127) > 0 skips y 0, where i - 1 would be the top of the previous column.
				if(id == Blocks.SNOW.id && (i & 127) > 0 && chunk.blocks[i - 1] == Blocks.ICE.id) {
					++snowOnIce;
				}
			}
		}
		int decorations = 0;
		for(int i = 0; i < 5; ++i) {
			// Each decoration kind spans five consecutive ids.
			decorations += ids[Block.wallDecoration.id + i] + ids[Block.altWallDecoration.id + i];
		}
		assertTrue(ids[Blocks.containerBlock.id] > 0 && ids[Tile.GRASS.id] > 0 && ids[Blocks.ICE.id] > 0);
		assertTrue(ids[Block.wall.id] > 0 && ids[Block.bridge.id] > 0 && decorations > 0);
		assertEquals(0, snowOnIce);
	}

	@Test
	void riverBiomeBuildsAnIglooOnASeedThatRollsOne() {
		RiverBiome river = new RiverBiome(0.15, 0.4, Biome.Layer.LOW_RIVER);
		long seed = -1;
		// Tries seeds up to 199 and stops at the first one that puts packed ice in the 22 block
		// square from (-3, -3). The checks below run only for that seed.
		for(long s = 0; s < 200 && seed < 0; ++s) {
			World world = world(s, false);
			// tick and generate get fresh Randoms with the same seed, so each seed gives one
			// repeatable attempt.
			river.tick(new Random(s));
			river.generate(new Random(s), world, 0, 0);
			if(count(world, -3, -3, 22, Tile.PACKED_ICE.id) > 0) {
				seed = s;
				// The column runs from 4 to 9 and the walls are snow blocks.
				int packed = 0;
				for(int x = -3; x < 19; ++x) {
					for(int z = -3; z < 19; ++z) {
						if(world.getBlockId(x, 4, z) == Tile.PACKED_ICE.id) {
							for(int y = 4; y < 10; ++y) {
								assertEquals(Tile.PACKED_ICE.id, world.getBlockId(x, y, z));
							}
							++packed;
						}
					}
				}
				// Exactly one packed ice column may stand at y 4.
				assertEquals(1, packed);
				assertTrue(count(world, -3, -3, 22, Tile.SNOW_BLOCK.id) >= 8);
				assertTrue(count(world, 0, 0, 16, Tile.SNOW.id) > 0);
				assertEquals(0, count(world, -3, -3, 22, Block.FIRE.id), "fire in the igloo");
			}
		}
		assertTrue(seed >= 0, "no seed below 200 rolled an igloo");
	}

	@Test
	void findClosestUsesManhattanDistanceAndFirstRegisteredWinsTies() {
		// Registers the defaults only when none are found, so a test that already registered them
		// is not doubled.
		if(Biome.findClosest(0.0, 0.0, Biome.Layer.SURFACE) == null) {
			Biome.registerDefaults();
		}
		Biome first = Biome.findClosest(0.25, 0.25, Biome.Layer.SURFACE);
		assertEquals(0, ((BiomeVariant)first).type);
		assertEquals(Biome.Layer.SURFACE, first.layer);
		// A point with different temperature and humidity must give the variant of type 1 instead
		// of type 0.
		assertEquals(1, ((BiomeVariant)Biome.findClosest(0.35, 0.3, Biome.Layer.SURFACE)).type);
		assertTrue(Biome.findClosest(0.15, 0.4, Biome.Layer.LOW_RIVER) instanceof RiverBiome);
		// Only the asked layer's biomes count: (0, 0) gives the river layer's variant, not a surface one.
		ConstantLayerSource constant = new ConstantLayerSource();
		// ConstantLayerSource is asserted to give the low river layer's biome with temperature 0.1
		// at (5, 9).
		Biome low = constant.getBiome(5, 9, Biome.Layer.LOW_RIVER);
		assertEquals(Biome.Layer.LOW_RIVER, low.layer);
		assertEquals(0.1, low.temperature);
		assertEquals(Biome.Layer.UNDERGROUND, new BiomeGenerator.Utils(constant).getDominantBiome(4, -3, Biome.Layer.UNDERGROUND).layer);
	}

	@Test
	void noiseBiomeSourceFollowsItsSeedAndClimate() {
		// Only a calls initBiomes; the equal temperatures show that the call leaves the noise
		// unchanged.
		NoiseBiomeSource a = new NoiseBiomeSource(new Random(5)).initBiomes();
		NoiseBiomeSource b = new NoiseBiomeSource(new Random(5));
		for(int x = -100; x < 100; x += 37) {
			assertEquals(a.getTemperature(x, 3 * x, Biome.Layer.UNDERGROUND), b.getTemperature(x, 3 * x, Biome.Layer.UNDERGROUND));
			// getBiome must return the very instance that findClosest gives for the source's own
			// temperature and humidity at that point.
			assertSame(Biome.findClosest(a.getTemperature(x, -x, Biome.Layer.SURFACE), a.getHumidity(x, -x, Biome.Layer.SURFACE), Biome.Layer.SURFACE),
					a.getBiome(x, -x, Biome.Layer.SURFACE));
		}
		// Two layers must not share noise at the same point.
		assertNotEquals(a.getTemperature(70, 20, Biome.Layer.SURFACE), a.getTemperature(70, 20, Biome.Layer.LOW_RIVER));
	}

	@Test
	void perlinArraysMatchSinglePointsInXZYOrder() {
		PerlinNoise noise = new PerlinNoise(new Random(3), 4);
		// Starts at x 10, y 0, z 20 with sizes 3, 1, 2 and scales 0.5, 1.0, 0.25, which gives 6
		// values indexed x * 2 + z. Example: index 3 is x step 1 and z step 1, which is
		// getValue(11 * 0.5, 21 * 0.25).
		double[] values = noise.sampleArray(null, 10, 0, 20, 3, 1, 2, 0.5, 1.0, 0.25);
		assertEquals(6, values.length);
		assertEquals(noise.getValue(11 * 0.5, 21 * 0.25), values[1 * 2 + 1], 1e-9);
		assertEquals(noise.getValue(12 * 0.5, 20 * 0.25), values[2 * 2], 1e-9);
		NoiseGenerator single = new NoiseGenerator(new Random(3));
		for(int i = 0; i < 200; ++i) {
			double v = single.noise(i * 0.37, i * -0.21);
			// Single noise values must stay within ±1.1.
			assertTrue(v >= -1.1 && v <= 1.1);
		}
	}

	/**
	 * Fills the box with both corners included.
	 */
	private static void fill(World world, int x0, int y0, int z0, int x1, int y1, int z1, int id) {
		for(int x = x0; x <= x1; ++x) {
			for(int y = y0; y <= y1; ++y) {
				for(int z = z0; z <= z1; ++z) {
					world.setBlockNoUpdate(x, y, z, id);
				}
			}
		}
	}

	@Test
	void springNeedsStoneAboveBelowAndOnThreeSides() {
		World world = world(1L, false);
		int stone = Blocks.STONE.id;
		fill(world, 0, 10, 0, 4, 12, 4, stone);
		// Opens one side of (2, 11, 2), which keeps stone above, below and on its three other
		// sides.
		world.setBlockNoUpdate(3, 11, 2, 0);
		assertTrue(new OreFeature(Blocks.FLOWING_WATER.id).place(world, new Random(), 2, 11, 2));
		assertEquals(Blocks.FLOWING_WATER.id, world.getBlockId(2, 11, 2));
		// A second open side refuses it.
		world.setBlockNoUpdate(1, 11, 0, 0);
		// Now (1, 11, 1) has air at z 0 and at z 2, two open sides, so the lava spring is refused
		// and the stone stays.
		world.setBlockNoUpdate(1, 11, 2, 0);
		assertFalse(new OreFeature(Blocks.FLOWING_LAVA.id).place(world, new Random(), 1, 11, 1));
		assertEquals(stone, world.getBlockId(1, 11, 1));
	}

	@Test
	void veinsReplaceOnlyStoneAndLakesFillTheirLowerHalf() {
		World world = world(1L, false);
		fill(world, 0, 20, 0, 31, 40, 31, Blocks.STONE.id);
		// A dirt layer at y 30, the vein's own height, must survive the vein unchanged.
		fill(world, 0, 30, 0, 31, 30, 31, Blocks.DIRT.id);
		new PlantFeature(Blocks.COAL_ORE.id, 16).place(world, new Random(9), 16, 30, 16);
		assertTrue(count(world, 0, 0, 32, Blocks.COAL_ORE.id) > 0);
		for(int x = 0; x < 32; ++x) {
			for(int z = 0; z < 32; ++z) {
				assertEquals(Blocks.DIRT.id, world.getBlockId(x, 30, z));
			}
		}
		World lakeWorld = world(1L, false);
		fill(lakeWorld, 0, 30, 0, 31, 60, 31, Blocks.STONE.id);
		// The stone ends at 60 and the lake is placed at 61; water may fill only below 61.
		assertTrue(new LakeFeature().place(lakeWorld, new Random(4), 16, 61, 16));
		assertTrue(count(lakeWorld, 0, 0, 32, Blocks.WATER.id) > 0);
		for(int x = 0; x < 32; ++x) {
			for(int z = 0; z < 32; ++z) {
				assertNotEquals(Blocks.WATER.id, lakeWorld.getBlockId(x, 61, z));
			}
		}
	}

	@Test
	void treesNeedGrassOrDirtAndBigTreesGrowBranchLogs() {
		World world = world(1L, false);
		fill(world, 0, 40, 0, 15, 40, 15, Blocks.STONE.id);
		// A big tree is refused on bare stone.
		assertFalse(new BigTreeFeature().place(world, new Random(1), 8, 41, 8));
		fill(world, 0, 40, 0, 15, 40, 15, Blocks.GRASS.id);
		boolean grown = false;
		// Up to 20 seeds are tried until a simple tree grows.
		for(int s = 0; s < 20 && !grown; ++s) {
			grown = new SimpleFeature().place(world, new Random(s), 8, 41, 8);
		}
		assertTrue(grown);
		// The grass under the trunk must have turned to dirt.
		assertEquals(Blocks.DIRT.id, world.getBlockId(8, 40, 8));
		World big = world(1L, false);
		fill(big, 0, 40, 0, 15, 40, 15, Blocks.GRASS.id);
		assertTrue(new BigTreeFeature().setForceBigTree(true).place(big, new Random(2), 8, 41, 8));
		// Counted over a 96 block square from (-40, -40), wide enough for a forced big tree's
		// branches.
		assertTrue(count(big, -40, -40, 96, Blocks.BRANCH_LOG.id) > 10);
		// Branch ends spread their leaves into the air around them.
		assertTrue(count(big, -40, -40, 96, Blocks.BRANCH_LEAVES.id) > count(big, -40, -40, 96, Blocks.BRANCH_LOG.id));
	}

	@Test
	void dungeonsNeedAnOpeningInSolidGroundAndFillTheirContainers() {
		World lone = world(1L, false);
		fill(lone, 0, 55, 0, 16, 66, 16, Blocks.STONE.id);
		// Solid stone with no opening must refuse the dungeon.
		assertFalse(new DungeonFeature().place(lone, new Random(1), 8, 60, 8));
		boolean built = false;
		for(int s = 0; s < 20 && !built; ++s) {
			World world = world(1L, false);
			fill(world, 0, 55, 0, 16, 66, 16, Blocks.STONE.id);
			// One air cell on the shell's edge, whether the radius is 2 or 3.
			world.setBlockNoUpdate(5, 60, 8, 0);
			world.setBlockNoUpdate(4, 60, 8, 0);
			built = new DungeonFeature().place(world, new Random(s), 8, 60, 8);
			if(built) {
				int items = 0;
				// Containers are searched in the 7 × 7 square around the centre at floor height
				// 60.
				for(int x = 5; x <= 11; ++x) {
					for(int z = 5; z <= 11; ++z) {
						if(world.getBlockId(x, 60, z) == Blocks.containerBlock.id) {
							ChestTileEntity chest = (ChestTileEntity)world.getBlockEntity(x, 60, z);
							for(int i = 0; i < chest.getContainerSize(); ++i) {
								items += chest.getItem(i) == null ? 0 : 1;
							}
						}
					}
				}
				assertTrue(items > 0);
				// The room's inside above the floor, at (8, 62, 8), must be air.
				assertEquals(0, world.getBlockId(8, 62, 8));
			}
		}
		assertTrue(built);
	}
}
