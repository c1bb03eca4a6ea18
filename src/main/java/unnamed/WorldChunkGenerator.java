/*
 * Builds and decorates chunks of a 16 by 16 by 128 block world from a world seed. generateChunk
 * reseeds the shared Random from the chunk coordinates and allocates a flat byte array laid out as
 * x * 2048 + z * 128 + y. fillTerrain fills that array by interpolating a coarse density grid from
 * sampleNoiseArray, buildSurface rewrites the tops of the columns, and the SurfaceBuilder then
 * gets the array. Population enters through populate, which either marks the chunk unpopulated or
 * dispatches the work, and runs in populateLocked under the world's lock with the Random reseeded
 * from the world seed and chunk coordinates. The Random, the noise generators and the noise
 * buffers are instance fields that both paths use.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class WorldChunkGenerator implements ChunkProvider {
	/**
	 * Shared by terrain, surface and population; generateChunk and populateLocked each reseed it
	 * before drawing, so each chunk's draws start from a seed fixed by its coordinates.
	 */
	private Random random;
	private PerlinNoise minLimitNoise;
	private PerlinNoise maxLimitNoise;
	private PerlinNoise mainNoiseGen;
	private PerlinNoise surfaceNoiseGen;
	private PerlinNoise depthNoiseGen;
	public PerlinNoise temperatureNoiseGen;
	public PerlinNoise humidityNoiseGen;
	public PerlinNoise iceNoise;
	public NoiseGenerator noiseGenerator;
	public PerlinNoise treeDensityNoise;
	private World world;
	/**
	 * Density grid from sampleNoiseArray, kept between calls and passed back in, so it is
	 * allocated only on the first call.
	 */
	private double[] noiseBuffer;
	/**
	 * Per-column surface noise, 16 by 16 values indexed x + z * 16, refilled for every chunk in
	 * buildSurface.
	 */
	private double[] sandNoise = new double[256];
	private double[] gravelNoise = new double[256];
	private double[] stoneDepthNoise = new double[256];
	private SurfaceBuilder surfaceBuilder = new DefaultSurfaceBuilder();
	double[] mainNoiseBuffer;
	double[] minLimitBuffer;
	double[] maxLimitBuffer;
	double[] temperatures;
	double[] humidities;
	int[][] cellGrid = new int[32][32];
	/**
	 * Cached hour of the local clock and the time it was read, used by generateChunk to decide
	 * whether it is night.
	 */
	private int hour = 0;
	private long lastHourCheck = 0L;
	public final BiomeMap biomeMap;
	/** One for the generator's life: each placement sees the towers placed before. */
	private final TowerFeature towers;

	/**
	 * Every noise generator, the BiomeMap and the TowerFeature are built from the same seeded
	 * Random in a fixed order.
	 */
	public WorldChunkGenerator(World world, long seed) {
		this.world = world;
		this.random = new Random(seed);
		this.minLimitNoise = new PerlinNoise(this.random, 16);
		this.maxLimitNoise = new PerlinNoise(this.random, 16);
		this.mainNoiseGen = new PerlinNoise(this.random, 8);
		this.surfaceNoiseGen = new PerlinNoise(this.random, 4);
		this.depthNoiseGen = new PerlinNoise(this.random, 4);
		this.temperatureNoiseGen = new PerlinNoise(this.random, 10);
		this.humidityNoiseGen = new PerlinNoise(this.random, 16);
		this.iceNoise = new PerlinNoise(this.random, 5);
		this.treeDensityNoise = new PerlinNoise(this.random, 8);
		this.biomeMap = new BiomeMap(this.random);
		this.towers = new TowerFeature(this.random);
	}

	/**
	 * Turns a 5 by 17 by 5 density grid into stone, water or sand for one chunk. Each grid cell
	 * covers 4 blocks in x and z and 8 in y, so 4 cells across and 16 cells up span the chunk.
	 * Every block whose interpolated density is above zero becomes stone. The grid starts at
	 * chunkX * 4 and chunkZ * 4 in sample units, so neighbouring chunks share their edge samples.
	 */
	public void fillTerrain(int chunkX, int chunkZ, byte[] blocks) {
		int horizontalCells = 4;
		int seaLevel = 64;
		int xSamples = horizontalCells + 1;
		int ySamples = 17;
		int zSamples = horizontalCells + 1;
		this.noiseBuffer = this.sampleNoiseArray(this.noiseBuffer, chunkX * horizontalCells, 0, chunkZ * horizontalCells, xSamples, ySamples, zSamples);

		// Trilinear interpolation of the coarse density grid into single blocks
		for(int cx = 0; cx < horizontalCells; ++cx) {
			for(int cz = 0; cz < horizontalCells; ++cz) {
				for(int cy = 0; cy < 16; ++cy) {
					double step = 0.125;
					// The grid index is (x * 5 + z) * 17 + y, the order in which sampleNoiseArray
					// writes. n0 to n3 are the four bottom corners of the cell, and dn0 to dn3 are
					// one eighth of their rise to the top, added once per block layer.
					double n0 = this.noiseBuffer[((cx + 0) * zSamples + cz + 0) * ySamples + cy + 0];
					double n1 = this.noiseBuffer[((cx + 0) * zSamples + cz + 1) * ySamples + cy + 0];
					double n2 = this.noiseBuffer[((cx + 1) * zSamples + cz + 0) * ySamples + cy + 0];
					double n3 = this.noiseBuffer[((cx + 1) * zSamples + cz + 1) * ySamples + cy + 0];
					double dn0 = (this.noiseBuffer[((cx + 0) * zSamples + cz + 0) * ySamples + cy + 1] - n0) * step;
					double dn1 = (this.noiseBuffer[((cx + 0) * zSamples + cz + 1) * ySamples + cy + 1] - n1) * step;
					double dn2 = (this.noiseBuffer[((cx + 1) * zSamples + cz + 0) * ySamples + cy + 1] - n2) * step;
					double dn3 = (this.noiseBuffer[((cx + 1) * zSamples + cz + 1) * ySamples + cy + 1] - n3) * step;

					for(int sub = 0; sub < 8; ++sub) {
						double quarter = 0.25;
						double a0 = n0;
						double a1 = n1;
						double da0 = (n2 - n0) * quarter;
						double da1 = (n3 - n1) * quarter;

						for(int ix = 0; ix < 4; ++ix) {
							// By operator precedence this is (x << 11) | (z << 7) | y, with x = ix
							// + cx * 4 and z = cz * 4, so a block sits at x * 2048 + z * 128 + y,
							// and the stride of 128 steps z by one. Example: cx 1, ix 2, cz 3, cy
							// 7 and sub 5 give x 6, z 12, y 61 and index 12288 + 1536 + 61 =
							// 13885.
							int index = ix + cx * 4 << 11 | 0 + cz * 4 << 7 | cy * 8 + sub;
							int stride = 128;
							double zQuarter = 0.25;
							double v = a0;
							double dv = (a1 - a0) * zQuarter;

							for(int iz = 0; iz < 4; ++iz) {
								int block = 0;
								// Below sea level, y up to 63, the block defaults to water, and in
								// a desert world layer 63 alone becomes sand. Stone from positive
								// density overrides either choice.
								if(cy * 8 + sub < seaLevel) {
									int fillId;
									if(this.world.isSnowWorld && cy * 8 + sub >= seaLevel - 1) {
										fillId = Blocks.ICE.id;
									} else {
										fillId = Blocks.WATER.id;
									}

									if(this.world.isSnowWorld && cy * 8 + sub >= seaLevel - 1) {
										fillId = Blocks.SNOW.id;
									} else {
										fillId = Blocks.SAND.id;
									}

									if(this.world.isDesert && cy * 8 + sub >= seaLevel - 1) {
										block = Blocks.SAND.id;
									} else {
										block = Blocks.WATER.id;
									}
								}

								if(v > 0.0) {
									block = Blocks.STONE.id;
								}

								blocks[index] = (byte)block;
								index += stride;
								v += dv;
							}

							a0 += da0;
							a1 += da1;
						}

						n0 += dn0;
						n1 += dn1;
						n2 += dn2;
						n3 += dn3;
					}
				}
			}
		}

	}

	/**
	 * Replaces the top of each stone column with surface blocks, working down each of the 256
	 * columns from y 127. For every column it takes sand and gravel flags and a depth from noise
	 * plus a little random jitter. The first stone under air gets the top block, and the next
	 * depth stone blocks get the filler. It also caps high ground with snow and ice and lays
	 * bedrock at the bottom, drawing from the shared Random at every block, so its output depends
	 * on where generateChunk left the Random.
	 */
	public void buildSurface(int chunkX, int chunkZ, byte[] blocks) {
		byte desertTop = (byte)Blocks.SAND.id;
		byte desertFiller = (byte)Blocks.SAND.id;
		int seaLevel = 64;
		double scale = 0.03125;
		this.sandNoise = this.surfaceNoiseGen.sampleArray(this.sandNoise, chunkX * 16, chunkZ * 16, 0.0, 16, 16, 1, scale, scale, 1.0);
		this.gravelNoise = this.surfaceNoiseGen.sampleArray(this.gravelNoise, chunkZ * 16, 109.0134, chunkX * 16, 16, 1, 16, scale, 1.0, scale);
		this.stoneDepthNoise = this.depthNoiseGen.sampleArray(this.stoneDepthNoise, chunkX * 16, chunkZ * 16, 0.0, 16, 16, 1, scale * 2.0, scale * 2.0, scale * 2.0);

		for(int cx = 0; cx < 16; ++cx) {
			for(int cz = 0; cz < 16; ++cz) {
				// A column is sand when its noise plus up to 0.2 of jitter is above 0, and gravel
				// only when that sum is above 3. Depth is the depth noise over 3, plus 3, plus up
				// to 0.25, truncated: noise 0 gives 3, and noise -9 gives 0 and a bare stone
				// column.
				int hasSand = this.sandNoise[cx + cz * 16] + this.random.nextDouble() * 0.2 > 0.0 ? 1 : 0;
				int hasGravel = this.gravelNoise[cx + cz * 16] + this.random.nextDouble() * 0.2 > 3.0 ? 1 : 0;
				int depth = (int)(this.stoneDepthNoise[cx + cz * 16] / 3.0 + 3.0 + this.random.nextDouble() * 0.25);
				// -1 means the next stone block starts a new run; the value is reset on air and
				// set to depth when a run starts.
				int runLength = -1;
				byte columnTop;
				byte columnFiller;
				if(this.world.isDesert) {
					columnTop = desertTop;
					columnFiller = desertFiller;
				} else {
					columnTop = (byte)Blocks.GRASS.id;
					columnFiller = (byte)Blocks.DIRT.id;
				}

				for(int y = 127; y >= 0; --y) {
					// Same x * 2048 + z * 128 + y layout as fillTerrain, with cx and cz as block
					// coordinates.
					int index = (cx * 16 + cz) * 128 + y;
					// High peaks get covered, with a noise-dependent layer on top
					if(y >= 95 + this.random.nextInt(6) - 1 && blocks[index] != 0) {
						blocks[index] = (byte)Blocks.SNOW_BLOCK.id;

						// The height threshold is 94 to 99, drawn anew for each y. The ice count
						// is half the ice noise at a point fixed per chunk, so every capped block
						// in a chunk tries the same number of blocks above itself, and ice goes
						// only into air inside the column.
						for(int count = (int)(this.iceNoise.getValue(chunkX * 13.2, chunkZ * 13.2) / 2.0); count > 0; --count) {
							if(count + y < 128 && index + count < blocks.length && blocks[index + count] == 0) {
								blocks[count + index] = (byte)Blocks.ICE.id;
							}
						}
					}

					// nextInt(6) - 1 lies from -1 to 4, so y 0 is bedrock with chance 5/6, y 4
					// with chance 1/6, and higher blocks never are.
					if(y <= this.random.nextInt(6) - 1) {
						blocks[index] = (byte)Blocks.BEDROCK.id;
					} else {
						byte id = blocks[index];
						if(id == 0) {
							runLength = -1;
						} else if(id == Blocks.STONE.id) {
							if(runLength == -1) {
								// At a run start, a depth of 0 or less strips the top and keeps
								// stone. Within y 60 to 65 the top and filler are chosen afresh,
								// with gravel and then sand taking precedence. Elsewhere the pair
								// left by the previous run in this column carries over.
								if(depth <= 0) {
									columnTop = 0;
									columnFiller = (byte)Blocks.STONE.id;
								} else if(y >= seaLevel - 4 && y <= seaLevel + 1) {
									columnTop = (byte)Blocks.GRASS.id;
									columnFiller = (byte)Blocks.DIRT.id;
									if(this.world.isDesert) {
										columnTop = desertTop;
										columnFiller = desertFiller;
									}

									if(hasGravel != 0) {
										columnTop = 0;
									}

									if(hasGravel != 0) {
										columnFiller = (byte)Blocks.GRAVEL.id;
									}

									if(hasSand != 0) {
										columnTop = (byte)Blocks.SAND.id;
									}

									if(hasSand != 0) {
										columnFiller = (byte)Blocks.SAND.id;
									}
								}

								// An empty top below sea level becomes water, but only a run
								// starting at y 63 or higher takes the top block; a run starting
								// lower begins with filler.
								if(y < seaLevel && columnTop == 0) {
									columnTop = (byte)Blocks.WATER.id;
								}

								runLength = depth;
								if(y >= seaLevel - 1) {
									blocks[index] = columnTop;
								} else {
									blocks[index] = columnFiller;
								}
							} else if(runLength > 0) {
								--runLength;
								blocks[index] = columnFiller;
							}
						}
					}
				}
			}
		}

	}

	@Override
	public ChunkHolder generateChunk(int chunkX, int chunkZ) {
		// The current hour is re-read at most every five seconds
		if(Math.abs(System.currentTimeMillis() - this.lastHourCheck) > 5000) {
			this.hour = Integer.parseInt(new SimpleDateFormat("HH").format(Calendar.getInstance().getTime()));
			this.lastHourCheck = System.currentTimeMillis();
		}
		// Night is hour 23 or hours 0 to 4.
		boolean night = this.hour > 22 || this.hour < 5;
		// Reseeding here makes the offset, and every draw that follows in buildSurface, the same
		// for a given chunk and time of day on each call.
		this.random.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
		// -Short.MIN_VALUE is 32768, which is 16 * 16 * 128 blocks.
		byte[] blocks = new byte[-Short.MIN_VALUE];
		ChunkHolder chunk = new ChunkHolder(this.world, blocks, chunkX, chunkZ);
		// At night the terrain is taken from randomly shifted chunk coordinates
		int offsetX = chunkX + (night ? this.random.nextInt(2000) - this.random.nextInt(1000) : 0);
		// Each offset is nextInt(2000) - nextInt(1000), so it lies from -999 to 1999.
		int offsetZ = chunkZ + (night ? this.random.nextInt(2000) - this.random.nextInt(1000) : 0);
		// The chunk keeps its real coordinates, while terrain, surface and the SurfaceBuilder all
		// see the shifted ones.
		this.fillTerrain(offsetX, offsetZ, blocks);
		this.buildSurface(offsetX, offsetZ, blocks);
		this.surfaceBuilder.build(this, this.world, offsetX, offsetZ, blocks);
		chunk.finishGeneration();
		return chunk;
	}

	/**
	 * Fills buffer with a density at every grid point, with x outermost, then z, then y; positive
	 * means solid. Per column it derives a base height and a falloff from the temperature and
	 * humidity noise. Per point it mixes the two limit noises by the main noise and subtracts a
	 * height term. A buffer passed in is reused without a size check, so it must hold sizeX *
	 * sizeY * sizeZ values.
	 */
	private double[] sampleNoiseArray(double[] buffer, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
		if(buffer == null) {
			buffer = new double[sizeX * sizeY * sizeZ];
		}

		double horizontalScale = 684.412;
		double verticalScale = 684.412;
		// Temperature and humidity are sampled on a flat sizeX by sizeZ layer and read with tIdx
		// once per column; the other three cover the full grid and are read with idx.
		this.temperatures = this.temperatureNoiseGen.sampleArray(this.temperatures, x, y, z, sizeX, 1, sizeZ, 1.0, 0.0, 1.0);
		this.humidities = this.humidityNoiseGen.sampleArray(this.humidities, x, y, z, sizeX, 1, sizeZ, 100.0, 0.0, 100.0);
		this.mainNoiseBuffer = this.mainNoiseGen.sampleArray(this.mainNoiseBuffer, x, y, z, sizeX, sizeY, sizeZ, horizontalScale / 80.0, verticalScale / 160.0, horizontalScale / 80.0);
		this.minLimitBuffer = this.minLimitNoise.sampleArray(this.minLimitBuffer, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
		this.maxLimitBuffer = this.maxLimitNoise.sampleArray(this.maxLimitBuffer, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
		int idx = 0;
		int tIdx = 0;

		for(int xi = 0; xi < sizeX; ++xi) {
			for(int zi = 0; zi < sizeZ; ++zi) {
				// Kept within 0 to 1, so the divisor temperature + 0.5 below stays positive.
				double temperature = (this.temperatures[tIdx] + 256.0) / 512.0;
				if(temperature > 1.0) {
					temperature = 1.0;
				}
				if(temperature < 0.0) {
					temperature = 0.0;
				}

				double bottomTaper = 0.0;
				double humidity = this.humidities[tIdx] / 8000.0;
				if(humidity < 0.0) {
					humidity = -humidity;
				}

				// Example: humidity = 0.5 gives hm = -1.5, hh = -0.75 and adj about -0.27, and temperature is
				// forced to 0. Any humidity of 4/3 or more caps adj at 1/6.
				double hm = humidity * 3.0 - 3.0;
				double adj;
				if(hm < 0.0) {
					double hh = hm / 2.0;
					if(hh < -1.0) {
						hh = -1.0;
					}

					adj = hh / 1.4 / 2.0;
					temperature = 0.0;
				} else {
					if(hm > 1.0) {
						hm = 1.0;
					}

					adj = hm / 6.0;
				}

				// falloffDivisor runs from 0.5 to 1.5 and is 0.5 whenever hm was negative. base is
				// the grid height where the height term is zero: with sizeY 17, adj 1/6 gives 8.5
				// + 0.71 = 9.21, and adj -1/2.8 gives 8.5 - 1.52 = 6.98.
				double falloffDivisor = temperature + 0.5;
				double base = sizeY / 2.0 + adj * sizeY / 16.0 * 4.0;
				++tIdx;

				for(int yi = 0; yi < sizeY; ++yi) {
					double yn = 0.0;
					// The height term grows with distance from base and is four times as steep
					// below it, where it is negative and pushes the density up. Example: yi 12,
					// base 8.5 and divisor 0.5 give 3.5 * 12 / 0.5 = 84, so that point is solid
					// only if the mixed limit exceeds 84.
					double yRel = (yi - base) * 12.0 / falloffDivisor;
					if(yRel < 0.0) {
						yRel *= 4.0;
					}

					double lo = this.minLimitBuffer[idx] / 512.0;
					double hi = this.maxLimitBuffer[idx] / 512.0;
					// The main noise becomes a blend weight: main noise 0 gives an even blend, and
					// outside 0 to 1 only the lower or only the upper limit counts.
					double mix = (this.mainNoiseBuffer[idx] / 10.0 + 1.0) / 2.0;
					double val;
					if(mix < 0.0) {
						val = lo;
					} else if(mix > 1.0) {
						val = hi;
					} else {
						val = lo + (hi - lo) * mix;
					}

					double n = val - yRel;
					double taper;
					// The top three layers, yi 14 to 16 when sizeY is 17, are pulled toward -10 by
					// thirds, so the top layer is always -10 and never solid.
					if(yi > sizeY - 4) {
						taper = (float)(yi - (sizeY - 4)) / 3.0F;
						n = n * (1.0 - taper) + -10.0 * taper;
					}

					if(yi < bottomTaper) {
						taper = (bottomTaper - yi) / 4.0;
						if(taper < 0.0) {
							taper = 0.0;
						}

						if(taper > 1.0) {
							taper = 1.0;
						}

						n = n * (1.0 - taper) + -10.0 * taper;
					}

					buffer[idx] = n;
					++idx;
				}
			}
		}

		return buffer;
	}

	/**
	 * Every chunk position is accepted.
	 */
	@Override
	public boolean canGenerateAt(int chunkX, int chunkZ) {
		return true;
	}

	@Override
	public void populate(ChunkProvider provider, int chunkX, int chunkZ) {
		// Chunks that a running pass makes for itself are not populated from inside it: a lake
		// reaches 71 blocks, so each pass would make and populate new chunks without end. Such a
		// chunk stays unpopulated, and the world populates it when it is next asked for.
		if(GenerationState.generating && (!AsyncDispatcher.async || Thread.currentThread() == AsyncDispatcher.instance)) {
			this.world.getChunkHolder(chunkX, chunkZ).populated = false;
			return;
		}
		AsyncDispatcher.dispatch(new PairHolder(this, provider, chunkX, chunkZ), this);
	}

	/**
	 * Holds the world's lock, which the world holds too while it reads or changes its chunk map, so
	 * the async worker's population and the main thread's chunk generation take turns with this
	 * generator's random and noise buffers.
	 */
	public void populateChunk(ChunkProvider provider, int chunkX, int chunkZ) {
		synchronized(this.world) {
			this.populateLocked(provider, chunkX, chunkZ);
		}
	}

	/**
	 * Decorates a chunk in three stages: surface features if the surface biome's generate call
	 * returns true, a fixed grid of TallGrassFeature placements that always runs, and underground
	 * features and ores if the underground biome's call returns true. A tower attempt ends every
	 * call. generating stays set for the whole pass, and populate checks that flag to hold back
	 * nested population.
	 */
	private void populateLocked(ChunkProvider provider, int chunkX, int chunkZ) {
		GenerationState.generating = true;
		BiomeGenerator.Utils utils = BiomeGenerator.Utils.forGenerator(this.world.getSeed());
		Biome surfaceBiome = utils.getDominantBiome(chunkX, chunkZ, Biome.Layer.SURFACE);
		Biome undergroundBiome = utils.getDominantBiome(chunkX, chunkZ, Biome.Layer.UNDERGROUND);
		Biome riverBiome = utils.getDominantBiome(chunkX, chunkZ, Biome.Layer.LOW_RIVER);
		int originX = chunkX * 16;
		int originZ = chunkZ * 16;
		this.random.setSeed(this.world.seed);
		// nextLong() / 2 * 2 + 1 makes each multiplier odd. Both come from the world seed alone,
		// so the chunk seed below changes with chunkX and chunkZ but is the same each time the
		// same chunk is populated.
		long xMultiplier = this.random.nextLong() / 2L * 2L + 1L;
		long zMultiplier = this.random.nextLong() / 2L * 2L + 1L;
		// Multiplication and addition run before ^, so the seed is xored into the sum.
		this.random.setSeed(chunkX * xMultiplier + chunkZ * zMultiplier ^ this.world.seed);
		int treeCount = 3;
		this.biomeMap.decorate(this.world, chunkX, chunkZ);
		int i;
		int j;
		int x;
		int y;
		int z;
		if(surfaceBiome.generate(this.random, this.world, chunkX, chunkZ)) {
			// Scans columns in order, drawing a 1 in 70 chance at every y from 127 to 98 before
			// the block test. Ice goes one block above the first snow block that passes, and the
			// scan then stops, after at most 7680 draws.
			findSnow:
			for(i = 0; i < 16; ++i) {
				for(j = 0; j < 16; ++j) {
					for(y = 127; y > 97; --y) {
						if(this.random.nextInt(70) == 0 && this.world.getBlockId(chunkX * 16 + i, y, chunkZ * 16 + j) == Blocks.SNOW.id) {
							x = i + chunkX * 16;
							z = j + chunkZ * 16;
							++y;
							this.world.setBlock(x, y, z, Blocks.ICE.id);
							break findSnow;
						}
					}
				}
			}

			boolean special = false;
			if(surfaceBiome instanceof BiomeVariant) {
				special = ((BiomeVariant)surfaceBiome).type == 2;
			}

			// The 1 in 40 and 1 in 50 draws happen only in a type 2 variant biome, because &&
			// skips them otherwise. The 1 in 10 mega tree draw always happens and, when it hits,
			// replaces the first choice.
			Feature bigTree = special && this.random.nextInt(40) == 0 ? (new BigTreeFeature()).setForceBigTree(special) : new BigTreeFeature();
			if(this.random.nextInt(10) == 0) {
				bigTree = special && this.random.nextInt(50) == 0 ? (new MegaTreeFeature()).setSpecial(special) : new MegaTreeFeature();
			}

			Feature smallTree = new SimpleFeature();

			for(i = 0; i < treeCount; ++i) {
				// Offsets of 8 to 23 from the chunk origin carry these features into the
				// neighbouring chunks at +x and +z; the small trees below use 8 to 15 and stay in
				// this chunk.
				x = originX + this.random.nextInt(16) + 8;
				z = originZ + this.random.nextInt(16) + 8;
				bigTree.setScale(1.0, 1.0, 1.0);
				bigTree.place(this.world, this.random, x, this.world.getHeight(x, z), z);
			}

			for(i = 0; i < treeCount; ++i) {
				x = originX + this.random.nextInt(8) + 8;
				z = originZ + this.random.nextInt(8) + 8;
				smallTree.setScale(1.0, 1.0, 1.0);
				smallTree.place(this.world, this.random, x, this.world.getHeight(x, z), z);
			}

			for(i = 0; i < 2; ++i) {
				x = originX + this.random.nextInt(16) + 8;
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16) + 8;
				(new FlowerFeature(Blocks.YELLOW_FLOWER.id)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 100; ++i) {
				x = originX + this.random.nextInt(16) + 8;
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16) + 8;
				(new PumpkinFeature()).place(this.world, this.random, x, y, z);
			}

			if(this.random.nextInt(2) == 0) {
				x = originX + this.random.nextInt(16) + 8;
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16) + 8;
				(new FlowerFeature(Blocks.RED_FLOWER.id)).place(this.world, this.random, x, y, z);
			}

			if(this.random.nextInt(2) == 0) {
				x = originX + this.random.nextInt(8) + 8;
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(8) + 8;
				(new FlowerFeature(Plants.BROWN_MUSHROOM.id)).place(this.world, this.random, x, y, z);
			}

			if(this.random.nextInt(4) == 0) {
				x = originX + this.random.nextInt(16) + 8;
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16) + 8;
				(new FlowerFeature(Blocks.RED_MUSHROOM.id)).place(this.world, this.random, x, y, z);
			}

			if(this.random.nextInt(8) == 0) {
				x = originX + this.random.nextInt(16) + 8;
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16) + 8;
				(new FlowerFeature(Blocks.SUGAR_CANE.id)).place(this.world, this.random, x, y, z);
			}

			if(this.random.nextInt(10) == 0) {
				++treeCount;
			}

			// Fifty tries at 1 in 8 each give about six dungeons on average, at y 50 to 65.
			if(DungeonFeature.canPlaceAt(this.world, originX, originZ)) {
				for(i = 0; i != 50; ++i) {
					if(this.random.nextInt(8) == 0) {
						x = originX + this.random.nextInt(16) + 8;
						y = 50 + this.random.nextInt(16);
						z = originZ + this.random.nextInt(16) + 8;
						(new DungeonFeature()).place(this.world, this.random, x, y, z);
					}
				}
			}

			for(i = 0; i < 4; ++i) {
				(new ReedFeature(Plants.CACTUS.id)).place(this.world, this.random, originX + this.random.nextInt(16) + 8, this.random.nextInt(128), originZ + this.random.nextInt(16) + 8);
			}

			for(i = 0; i < 5; ++i) {
				(new PatchFeature(Plants.DEAD_BUSH.id)).place(this.world, this.random, originX + this.random.nextInt(16) + 8, this.random.nextInt(128), originZ + this.random.nextInt(16) + 8);
			}

			for(i = 0; i < 5; ++i) {
				(new BlockClusterFeature()).place(this.world, this.random, originX + this.random.nextInt(16) + 8, this.random.nextInt(10), originZ + this.random.nextInt(16) + 8);
			}

			for(i = 0; i < 16; ++i) {
				(new WorldGenReeds()).place(this.world, this.random, originX + this.random.nextInt(16) + 8, this.random.nextInt(128), originZ + this.random.nextInt(16) + 8);
			}

			for(i = 0; i < 3; ++i) {
				(new FlowerFeature(Plants.TALL_GRASS.id)).place(this.world, this.random, originX + this.random.nextInt(16) + 8, this.random.nextInt(128), originZ + this.random.nextInt(16) + 8);
			}

			for(i = 0; i < 3; ++i) {
				(new ScatterBlockGenerator()).place(this.world, this.random, originX + this.random.nextInt(16) + 8, this.random.nextInt(128), originZ + this.random.nextInt(16) + 8);
			}

			for(i = 0; i < 10; ++i) {
				x = originX + this.random.nextInt(16) + 8;
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16) + 8;
				(new CactusFeature()).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 1; ++i) {
				x = originX + this.random.nextInt(16) + 8;
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16) + 8;
				(new MushroomFeature()).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 50; ++i) {
				x = originX + this.random.nextInt(16) + 8;
				// Nested bounds bias y low: the inner draw picks a limit from 8 to 127, and y
				// falls below it, so low heights come up more often. The lava placement below
				// nests one more level; both have a top of 126.
				y = this.random.nextInt(this.random.nextInt(120) + 8);
				z = originZ + this.random.nextInt(16) + 8;
				(new OreFeature(Blocks.FLOWING_WATER.id)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 20; ++i) {
				x = originX + this.random.nextInt(16) + 8;
				y = this.random.nextInt(this.random.nextInt(this.random.nextInt(112) + 8) + 8);
				z = originZ + this.random.nextInt(16) + 8;
				(new OreFeature(Blocks.FLOWING_LAVA.id)).place(this.world, this.random, x, y, z);
			}

			// Cover solid ground with snow, except on ice
			for(i = originX + 8; i < originX + 8 + 16; ++i) {
				for(j = originZ + 8; j < originZ + 8 + 16; ++j) {
					y = this.world.getHeight(i, j);
					// This runs only in a snow world, over the same 8 to 23 offset used by most
					// placements above. The height must be 1 to 127 and the block there air.
					if(this.world.isSnowWorld && y > 0 && y < 128 && this.world.getBlockId(i, y, j) == 0 && this.world.getBlockMaterial(i, y - 1, j).isSolid() && this.world.getBlockMaterial(i, y - 1, j) != Material.ICE) {
						this.world.setBlock(i, y, j, Blocks.SNOW.id);
					}
				}
			}
		}

		// Runs for every chunk regardless of the surface biome. It places 32 features at height 5
		// or 6, with x every 2 blocks and z every 4. The result of riverBiome is discarded.
		for(i = 0; i != 8; ++i) {
			for(j = 0; j != 4; ++j) {
				x = originX + i * 2;
				y = 5 + this.random.nextInt(2);
				(new TallGrassFeature(2 + this.random.nextInt(3), originX, originZ)).place(this.world, this.random, x, y, originZ + j * 4);
				riverBiome.generate(this.random, this.world, chunkX, chunkZ);
			}
		}

		if(undergroundBiome.generate(this.random, this.world, chunkX, chunkZ)) {
			double noiseScale = 0.5;
			int count = (int)((this.treeDensityNoise.getValue(originX * noiseScale, originZ * noiseScale) / 8.0 + this.random.nextDouble() * 4.0 + 4.0) / 3.0);
			if(count < 0) {
			}

			for(i = 0; i < 8; ++i) {
				x = originX + this.random.nextInt(16) + 8;
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16) + 8;
				(new BigTreeFeature()).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 1; ++i) {
				// The lake may start 8 to 71 blocks from the origin, up to four chunks over, at y
				// 55 to 59.
				x = originX + this.random.nextInt(64) + 8;
				y = this.random.nextInt(5) + 55;
				z = originZ + this.random.nextInt(64) + 8;
				(new LakeFeature()).place(this.world, this.random, x, y, z);
			}

			// From here on, x and z use offsets 0 to 15 and stay inside this chunk. Heights are 0
			// to 127 for coal, 0 to 63 for iron, 0 to 31 for gold, 0 to 15 for redstone, the
			// pumpkin cluster and amethyst, and 0 to 9 for the four gem ores.
			for(i = 0; i < 10; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16);
				(new ScatterFeature(32)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 20; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Blocks.DIRT.id, 32)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 10; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Blocks.GRAVEL.id, 32)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 20; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(128);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Blocks.COAL_ORE.id, Plants.COAL_ORE_VARIANT.id, 16)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 20; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(64);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Blocks.IRON_ORE.id, Plants.IRON_ORE_VARIANT.id, 8)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 2; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(32);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Blocks.GOLD_ORE.id, Plants.GOLD_ORE_VARIANT.id, 8)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 8; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(16);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Blocks.REDSTONE_ORE.id, Plants.REDSTONE_ORE_VARIANT.id, 7)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 4; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(16);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Blocks.PUMPKIN.id, Plants.PUMPKIN_VARIANT.id, 7)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 4; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(10);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Plants.RUBY_ORE.id, Plants.RUBY_ORE.id, 3)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 4; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(10);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Plants.SAPPHIRE_ORE.id, Plants.SAPPHIRE_ORE.id, 3)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 4; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(10);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Plants.EMERALD_ORE.id, Plants.EMERALD_ORE.id, 3)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 4; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(10);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Plants.TOPAZ_ORE.id, Plants.TOPAZ_ORE.id, 3)).place(this.world, this.random, x, y, z);
			}

			for(i = 0; i < 4; ++i) {
				x = originX + this.random.nextInt(16);
				y = this.random.nextInt(16);
				z = originZ + this.random.nextInt(16);
				(new PlantFeature(Plants.AMETHYST_ORE.id, Plants.AMETHYST_ORE.id, 7)).place(this.world, this.random, x, y, z);
			}
		}

		// The tower attempt runs for every chunk, with y fixed at 128 and x and z 8 to 23 from the
		// origin. The generating flag is cleared only after it, at the end of the pass.
		this.towers.place(this.world, this.random, originX + this.random.nextInt(16) + 8, 128, originZ + this.random.nextInt(16) + 8);
		GenerationState.generating = false;
	}

	/**
	 * This and the next two overrides return constants and take no other action.
	 */
	@Override
	public boolean canSave(boolean saveAll, ProgressListener listener) {
		return true;
	}

	@Override
	public boolean canDropChunk() {
		return false;
	}

	@Override
	public boolean shouldTick() {
		return true;
	}

}
