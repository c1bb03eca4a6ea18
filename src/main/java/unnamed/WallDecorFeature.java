/*
 * Builds a vertical stack of square walled rooms in a chunk, one every 8 blocks from y 30 upward,
 * with the number of levels set by noise. populate works down from the top level and uses
 * hasFreeSpace to count solid blocks in each level's area. Each level that passes gets
 * generateWalls; the first level that fails below the top gets decorateRoom, and the search stops
 * there. generateWalls builds posts, walls, floor and roof, then uses decorsAt and pickDecor to
 * choose one decoration per side and stamps it with placeWallDecorSimple, which turns a wall-local
 * offset onto that side. Door and Doorless placements need the neighbouring plot's facing side to
 * roll Door as well, and both plots sample decorNoise at matching coordinates. Each room then
 * gives its four inner corners a chance at a position-seeded loot chest.
 */
package unnamed;

import java.util.Random;

// Builds the walls of a plot, with their glass, plate and door decorations.
// Holds the noise fields, the wall decor enum, and the helpers that choose and place wall decorations.
public class WallDecorFeature
implements WorldPopulator {

	/**
	 * levelNoise sets how many levels populate tries in a chunk, and decorNoise feeds pickDecor.
	 * All three are built in the constructor from the one Random passed in, and the instance keeps
	 * no other state.
	 */
	private final NoiseGenerator levelNoise, decorNoise, spareNoise;

	/**
	 * The kinds of decoration for one wall side, which generateWalls switches on. None shares the
	 * default branch there, so it places nothing.
	 */
	private enum WallDecor { None, Door, PinkGlass, BlueGlass, LimeGlass, BlackGlass, WhiteGlass, Doorless, PlateDecor;
		/**
		 * Returns a fresh array on each call, so a caller can change it without affecting the
		 * enum's own order.
		 */
		public static WallDecor[] copyValues() { return WallDecor.values().clone(); }
		/**
		 * Goes through Enum.valueOf, so an unknown name throws IllegalArgumentException and a null
		 * name throws NullPointerException.
		 */
		public static WallDecor fromName(String name) { return Enum.valueOf(WallDecor.class, name); } }

	public WallDecorFeature(Random random) {
		levelNoise = new NoiseGenerator(random);
		decorNoise = new NoiseGenerator(random);
		spareNoise = new NoiseGenerator(random);
	}

	@Override
	public float getWeight() { return 1f; }

	// Maps a noise sample, folded into [0, 1], onto a decoration.
	private WallDecor pickDecor(int x, int y, int z, int side) {
		// Position and side are mixed into two noise coordinates, x with y and z with side, and
		// each is divided by 634. The same four inputs always give the same coordinates, which
		// lets generateWalls recompute a neighbour's choice instead of storing it.
		double value = decorNoise.noise((x * 5436345 + y * -12416265) / 634d,
				(z * 4256285 + side * -82344232) / 634d);
		// Negative samples are mirrored, so -0.35 is handled as 0.35 and picks BlackGlass.
		if (value < 0d)
			value = -value;
		// Values above 1 keep only their fractional part, so 1.25 becomes 0.25 and picks Door.
		// Exactly 1.0 is left as it is and reaches the final return.
		if (value > 1d)
			value = value % 1d;
		// The bands are checked in rising order. [0, 0.3) gives Door, then each 0.1-wide band in
		// turn gives BlackGlass, WhiteGlass, BlueGlass, LimeGlass, PlateDecor and Doorless, so
		// Door covers 0.4 of the folded range.
		if (value < 0.3d) {
			return WallDecor.Door;
		} else if (value < 0.4d) {
			return WallDecor.BlackGlass;
		} else if (value < 0.5d) {
			return WallDecor.WhiteGlass;
		} else if (value < 0.6d) {
			return WallDecor.BlueGlass;
		} else if (value < 0.7d) {
			return WallDecor.LimeGlass;
		} else if (value < 0.8d) {
			return WallDecor.PlateDecor;
		} else if (value < 0.9d) {
			return WallDecor.Doorless;
		}
		// Reached for folded values from 0.9 up to and including 1.0.
		return WallDecor.Door;
	}

	private void doNothing() { }

	// One decoration for each of the four sides.
	private WallDecor[] decorsAt(int x, int y, int z) {
		// Each side index samples a different noise point.
		return new WallDecor[] { pickDecor(x, y, z, 0), pickDecor(x, y, z, 1), pickDecor(x, y, z, 2), pickDecor(x, y, z, 3) };
	}

	/**
	 * A block counts as solid only when it is opaque, solid and a full cube. Partial or
	 * see-through blocks therefore count as free space in hasFreeSpace, and fillColumn and
	 * decorateRoom overwrite them.
	 */
	private boolean isSolidBlock(World level, int x, int y, int z) {
		int id = level.getBlockId(x, y, z);
		// Id 0 is rejected before the Block.blocksList lookup.
		if (id == 0)
			return false;
		Block block = Block.blocksList[id];
		return block.isOpaque() && block.isSolid() && block.isFullCube();
	}

	private boolean hasFreeSpace(World level, int x, int y, int z) {
		// The scan covers 8 × 15 × 15 = 1800 cells at offsets 0 to 14, so row 15 of the chunk on
		// each axis is never examined.
		int freeSpaceNeeded = 16*16;
		// Returns false as soon as 256 solid blocks are counted in an 8-high, 15×15 area
		// starting at chunk corner (x*16, z*16); true only when fewer exist.
		for (int j = 0; j < 8; ++j)
			for (int k = 0; k < 15; ++k)
				for (int m = 0; m < 15; ++m)
					if (isSolidBlock(level, x * 16 + k, y + j, z * 16 + m))
						if (--freeSpaceNeeded == 0)
							return false;
		// Reached only when the full scan found at most 255 solid blocks.
		return true;
	}

	// Fills downward from y with the given block until a solid block is reached.
	private void fillColumn(World level, int blockId, int x, int y, int z) {
		// If no solid block is found, the loop runs to y 0. The starting block is also replaced
		// when it is not solid.
		for (int tY = y; tY >= 0; --tY) {
			// Blocks that fail isSolidBlock, including id 0, are overwritten.
			if (isSolidBlock(level, x, tY, z))
				break;
			level.setBlock(x, tY, z, blockId);
		}
	}

	// The offset is rotated to match the side before placing a two-block-high decoration.
	private void placeWallDecor(World level, int x, int y, int z, int xo, int yo, int zo, Block block, int side, int upperExtra) {
		// Shares its anchor table with placeWallDecorSimple. Relative to the plot corner, side 0
		// starts at (11, 1, 7), side 1 at (8, 1, 11), side 2 at (4, 1, 8) and side 3 at (7, 1, 4),
		// and the offset is then turned to face that side. A side outside 0 to 3 matches no case
		// and places at the unshifted corner.
		switch (side) {
			case 0: x += 11; y += 1; z += 7; x += xo; y += yo; z += zo; break;
			case 1: x += 8; y += 1; z += 11; x -= zo; y += yo; z += xo; break;
			case 3: x += 7; y += 1; z += 4; x += zo; y += yo; z -= xo; break;
			case 2: x += 4; y += 1; z += 8; x -= xo; y += yo; z -= zo; break;
		}
		// For example, side 2 with upperExtra 0 gives metadata 2 on the lower block and 10 on the
		// upper one.
		level.setBlockWithMetadata(x, y, z, block.id, side);
		// The lower half stores side, and the upper half stores side+8 plus upperExtra.
		level.setBlockWithMetadata(x, y+1, z, block.id, side+8+upperExtra);
	}

	// Side 0 is the +x wall, 1 the +z wall, 2 the -x wall and 3 the -z wall, matching the neighbour
	// each side faces; xo points outward and zo runs along the wall.
	private void placeWallDecorSimple(World level, int x, int y, int z, int xo, int yo, int zo, Block block, int side) {
		// Worked example for side 1 with offset (xo 3, yo -1, zo 1) on plot corner (0, 64, 0): the
		// anchor is (8, 65, 11), then x -= 1, y -= 1 and z += 3 give (7, 64, 14). That is three
		// blocks outside the +z wall, one step along it, on the floor level.
		switch (side) {
			case 0: x += 11; y += 1; z += 7; x += xo; y += yo; z += zo; break;
			case 1: x += 8; y += 1; z += 11; x -= zo; y += yo; z += xo; break;
			case 3: x += 7; y += 1; z += 4; x += zo; y += yo; z -= xo; break;
			case 2: x += 4; y += 1; z += 8; x -= xo; y += yo; z -= zo; break;
		}
		// Only the block id is passed, with no metadata, so the side changes where the block goes
		// but is not stored on it.
		level.setBlock(x, y, z, block.id);
	}

    private void placeCornerDecor(World level, int x, int y, int z) {
        // Seeded by position, so a given spot always rolls the same chest and loot
        Random random = new Random(x * 456856235L - y * 184761862L + z * 4618624L + 18162412L);
        // nextInt(127) is 0 for one value in 127, so about one corner in 127 gets a chest. The
        // others return without touching the world.
        if (random.nextInt(127) != 0) {
            return;
        }
        // Whatever block was at this corner is replaced, and the chest entity is then attached at
        // the same position.
        level.setBlock(x, y, z, StorageTiles.chest.id);
        ChestTileEntity chest = new ChestTileEntity();
        level.setBlockEntity(x, y, z, chest);
        // Each slot gets its own roll from 0 to 29 from the same seeded Random, so the contents
        // also follow from the position.
        for (int slot = 0; slot < chest.getContainerSize(); slot++) {
            int roll = random.nextInt(30);
            if (roll < 1) {
                // Roll 0, one chance in 30, gives a single rareLoot item.
                chest.setItem(slot, new ItemStack(Item.rareLoot));
            } else if (roll < 6) {
                // Rolls 1 to 5 pick one of five consecutive ids starting at primaryLootTile's id,
                // in a stack of 1 to 15. For example, roll 3 gives that id + 2.
                chest.setItem(slot, new ItemStack(Tiles.primaryLootTile.id + roll - 1, random.nextInt(15) + 1));
            } else if (roll < 11) {
                // Rolls 6 to 10 do the same from secondaryLootTile's id, so roll 6 gives the base
                // id itself.
                chest.setItem(slot, new ItemStack(Tiles.secondaryLootTile.id + roll - 6, random.nextInt(15) + 1));
            } else if (roll < 12) {
                // Rolls 11 to 15 each give one single item of a fixed kind. Rolls 16 to 29 match
                // no branch, so about 14 of every 30 slots stay empty.
                chest.setItem(slot, new ItemStack(Item.basicItemLoot));
            } else if (roll < 13) {
                chest.setItem(slot, new ItemStack(Item.uncommonLoot));
            } else if (roll < 14) {
                chest.setItem(slot, new ItemStack(Gear.gearLoot));
            } else if (roll < 15) {
                chest.setItem(slot, new ItemStack(Gear.spareGearLoot));
            } else if (roll < 16) {
                chest.setItem(slot, new ItemStack(Gear.bonusGearLoot));
            }
        }
    }

    /**
     * populate calls this for the first level below the top that fails hasFreeSpace. It fills gaps
     * in a 12×12 square three layers high, then grows floor columns down.
     */
    private void decorateRoom(World level, int x, int y, int z) {
        for (int dx = 2; dx <= 13; dx++) {
            for (int dz = 2; dz <= 13; dz++) {
                for (int dy = 5; dy < 8; dy++) {
                    // Solid blocks are left in place, so only the non-solid cells at offsets 2 to
                    // 13, from y+5 to y+7, become fillTile.
                    if (!isSolidBlock(level, x * 16 + dx, y + dy, z * 16 + dz)) {
                        level.setBlock(x * 16 + dx, y + dy, z * 16 + dz, Tiles.fillTile.id);
                    }
                }
            }
        }
        // Floor columns cover the smaller 10×10 square at offsets 3 to 12. Each runs down from y+4
        // through non-solid blocks via fillColumn until it meets a solid one.
        for (int dx = 3; dx <= 12; dx++) {
            for (int dz = 3; dz <= 12; dz++) {
                fillColumn(level, Tiles.floorTile.id, x * 16 + dx, y + 4, z * 16 + dz);
            }
        }
    }

    @Override
    public void populate(World level, final int chunkX, final int chunkZ, BiomeMap biomes) {
        // With a noise sample of 0.5 this gives (0.25 + 1) * 8 = 10. The cast truncates toward
        // zero, so 0.3 gives 9.2 and then 9.
        int numLevels = (int)((levelNoise.noise(chunkX, chunkZ) / 2.0 + 1.0) * 8.0);
        // Kept so the loop can tell whether a failing level is the topmost one tried.
        final int numMaxLevels = numLevels;
        // Incremented because the loop decrements before using the value, so the first pass uses
        // the original count.
        numLevels++;
        // Levels are stacked 8 blocks apart from y 30 upward; work down from the top until one can't be generated
        while (true) {
            numLevels--;
            if (numLevels < 0) {
                break;
            }
            // Index 10 gives y 110 and index 0 gives y 30.
            final int levelY = 30 + numLevels * 8;
            // The first level whose area is too full stops the whole stack, and levels below it
            // are never tried.
            if (hasFreeSpace(level, chunkX, levelY, chunkZ)) {
                generateWalls(level, chunkX, levelY, chunkZ, biomes);
            } else {
                // If the topmost level is blocked, nothing is built at all. A blocked level below
                // levels that passed hasFreeSpace gets decorateRoom instead.
                if (numMaxLevels != numLevels) {
                    decorateRoom(level, chunkX, levelY, chunkZ);
                }
                break;
            }
        }
    }

	private void generateWalls(World level, int plotX, int plotY, int plotZ, BiomeMap biomes) {
        // A plot whose biome entry is not this feature gets no structure, while populate still
        // goes on to the level below.
        if(!biomes.isBiomeAt(WallDecorFeature.class, plotX, plotZ)) { return; }
        // Chunk coordinates times 16 give the plot's block corner, and every offset below is
        // relative to it.
        int blockx = plotX*16;
        int blockz = plotZ*16;
        // y runs from 7 down to 1 above plotY. The corner posts take every layer, while the walls
        // skip layer 7, where the roof goes.
        for (int y = 7; y > 0; y--) {
            // Corner posts
            level.setBlock(blockx + 2, plotY + y, blockz + 2, BlockStates.Structure_Edges.id);
            level.setBlock(blockx + 2, plotY + y, blockz + 13, BlockStates.Structure_Edges.id);
            level.setBlock(blockx + 13, plotY + y, blockz + 2, BlockStates.Structure_Edges.id);
            level.setBlock(blockx + 13, plotY + y, blockz + 13, BlockStates.Structure_Edges.id);

            // Walls; the middle part is set back by one block, the rest only below y 5
            if (y != 7) {
                for (int i = 3; i <= 12; i++) {
                    // Along the wall, i from 6 to 9 gives setBack 1. Those four blocks sit one
                    // block inward, at z 4 and 11 instead of 3 and 12, and rise through layers 1
                    // to 6. The rest stay at z 3 and 12 and reach only layer 4.
                    int setBack = (i >= 6 && i <= 9) ? 1 : 0;
                    if (setBack != 0 || y < 5) {
                        level.setBlock(blockx + i, plotY + y, blockz + 3 + setBack, BlockStates.Structure_corner.id);
                        level.setBlock(blockx + i, plotY + y, blockz + 12 - setBack, BlockStates.Structure_corner.id);
                    }
                }
                // Runs from 4 to 11 because the blocks at x 3 and 12 on these rows were already
                // set by the loop above. The same setBack rule moves the middle part in to x 4 and
                // 11.
                for (int i = 4; i <= 11; i++) {
                    int setBack = (i >= 6 && i <= 9) ? 1 : 0;
                    if (setBack != 0 || y < 5) {
                        level.setBlock(blockx + 3 + setBack, plotY + y, blockz + i, BlockStates.Structure_corner.id);
                        level.setBlock(blockx + 12 - setBack, plotY + y, blockz + i, BlockStates.Structure_corner.id);
                    }
                }
            }
		}

        // Floor
        for (int x = 2; x <= 13; x++) {
            for (int z = 2; z <= 13; z++) {
                level.setBlock(blockx + x, plotY, blockz + z, BlockStates.Structure_n.id);
            }
        }

        // The roof layer at plotY+7 has two-wide strips at offsets 7 and 8 crossing the plot both
        // ways from 1 to 14, one block past the 2 to 13 floor on each side.
        for (int i = 1; i < 15; i++) {
            for (int j = 7; j <= 8; j++) {
                level.setBlock(blockx + i, plotY + 7, blockz + j, BlockStates.Structure_UnderOverBrick.id);
                level.setBlock(blockx + j, plotY + 7, blockz + i, BlockStates.Structure_UnderOverBrick.id);
            }
        }

        // A 6×6 block at offsets 5 to 10 fills the middle of the roof cross.
        for (int i = 5; i <= 10; i++)
            for (int j = 5; j <= 10; j++)
                level.setBlock(blockx + i, plotY + 7, blockz + j, BlockStates.Structure_UnderOverBrick.id);


        // One layer down at plotY+6, four-block arms run outward. They cover x 4 down to 1 and x
        // 11 up to 14 at z 6 and 9, and the same along z at x 6 and 9.
        for (int i = 0; i < 4; i++) {
            level.setBlock(blockx + 4 - i, plotY + 6, blockz + 6, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 4 - i, plotY + 6, blockz + 9, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 11 + i, plotY + 6, blockz + 6, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 11 + i, plotY + 6, blockz + 9, BlockStates.Structure_UnderOverBrick.id);


            level.setBlock(blockx + 6, plotY + 6, blockz + 4 - i, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 9, plotY + 6, blockz + 4 - i, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 6, plotY + 6, blockz + 11 + i, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 9, plotY + 6, blockz + 11 + i, BlockStates.Structure_UnderOverBrick.id);


        }


        // Three-block L shapes fill the inner corners of the same layer, at offsets 4 or 5 and 10
        // or 11.
        level.setBlock(blockx + 4, plotY + 6, blockz + 4, BlockStates.Structure_UnderOverBrick.id);
        level.setBlock(blockx + 4, plotY + 6, blockz + 5, BlockStates.Structure_UnderOverBrick.id);
        level.setBlock(blockx + 5, plotY + 6, blockz + 4, BlockStates.Structure_UnderOverBrick.id);

        level.setBlock(blockx + 11, plotY + 6, blockz + 11, BlockStates.Structure_UnderOverBrick.id);
        level.setBlock(blockx + 10, plotY + 6, blockz + 11, BlockStates.Structure_UnderOverBrick.id);
        level.setBlock(blockx + 11, plotY + 6, blockz + 10, BlockStates.Structure_UnderOverBrick.id);

        level.setBlock(blockx + 11, plotY + 6, blockz + 4, BlockStates.Structure_UnderOverBrick.id);
        level.setBlock(blockx + 10, plotY + 6, blockz + 4, BlockStates.Structure_UnderOverBrick.id);
        level.setBlock(blockx + 11, plotY + 6, blockz + 5, BlockStates.Structure_UnderOverBrick.id);

        level.setBlock(blockx + 4, plotY + 6, blockz + 11, BlockStates.Structure_UnderOverBrick.id);

        level.setBlock(blockx + 5, plotY + 6, blockz + 11, BlockStates.Structure_UnderOverBrick.id);
        level.setBlock(blockx + 4, plotY + 6, blockz + 10, BlockStates.Structure_UnderOverBrick.id);


        // At plotY+5 the arms move further out, to z 5 and 10 and to x 5 and 10. Each is three
        // long, from offset 3 down to 1 or from 12 up to 14.
        for(int i = 0; i < 3; i++){
            level.setBlock(blockx + 3-i, plotY + 5, blockz + 5, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 3-i, plotY + 5, blockz + 10, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 12+i, plotY + 5, blockz + 5, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 12+i, plotY + 5, blockz + 10, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 5, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 10, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 5, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 10, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.id);
        }


        // Clusters at the outer corners of the same layer. Near the low corner these are (4,3),
        // (4,2), (3,3), (3,2), (3,4), (2,4) and (2,3), and the other three corners mirror this.
        for(int i = 0; i < 2; i++){
            level.setBlock(blockx + 4, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 3, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 3-i, plotY + 5, blockz + 4, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 3-i, plotY + 5, blockz + 3, BlockStates.Structure_UnderOverBrick.id);


            level.setBlock(blockx + 11, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 12, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 12+i, plotY + 5, blockz + 11, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 12+i, plotY + 5, blockz + 12, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 4, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 3, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 3-i, plotY + 5, blockz + 11, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 3-i, plotY + 5, blockz + 12, BlockStates.Structure_UnderOverBrick.id);

            level.setBlock(blockx + 11, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 12, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.id);


            level.setBlock(blockx + 12+i, plotY + 5, blockz + 4, BlockStates.Structure_UnderOverBrick.id);
            level.setBlock(blockx + 12+i, plotY + 5, blockz + 3, BlockStates.Structure_UnderOverBrick.id);
        }
        // plotY is 30 + 8n, and 30 / 8 is 3 with remainder 6, so this is n + 3; for example, 46
        // gives 5. Passing it as the y input gives each level its own decorations.
        int brickCode = plotY / 8;

        // One decoration for each of the four walls
        WallDecor[] decors = decorsAt(plotX, brickCode, plotZ);
        // d is the side index used by placeWallDecorSimple: 0 is +x, 1 is +z, 2 is -x and 3 is -z.
        for (int d = 0; d < 4; d++) {
            switch (decors[d]) {
			case None:

			default:
				break;
			case Door: {
                    // The unit step to the plot this side faces; for example, d 2 gives dx -1 and
                    // dz 0.
                    int dx = d == 0 ? 1 : d == 2 ? -1 : 0;
                    int dz = d == 1 ? 1 : d == 3 ? -1 : 0;
                    // Only when the facing wall of the neighbouring plot has a door and belongs to this feature
                    WallDecor decor = pickDecor(dx + plotX, brickCode, dz + plotZ, (d + 2) % 4);
                    // (d + 2) % 4 is the opposite side, so side 0 here is paired with side 2 of
                    // the plot at x + 1. Both plots compute the same pair and so agree on whether
                    // the opening exists.
                    if (decor == WallDecor.Door && biomes.pickBiome(dx + plotX, dz + plotZ) instanceof WallDecorFeature) {
				{
						// A doorway two wide and two high. zo 0 and 1 with yo 0 and 1 put door
						// blocks on layers 1 and 2 of the set-back wall, for side 0 at x 11, z 7
						// and 8.
						placeWallDecorSimple(level, blockx, plotY, blockz, 0, 0, 0, BlockStates.OakDoor, d);
						placeWallDecorSimple(level, blockx,plotY, blockz,0,0,1, BlockStates.OakDoor, d);

						placeWallDecorSimple(level,blockx, plotY, blockz,0,1,0, BlockStates.OakDoor, d);
						placeWallDecorSimple(level,blockx, plotY, blockz,0,1,1, BlockStates.OakDoor, d);

						// xo 3 and 4 with yo -1 lay a 2×2 patch at floor level three and four
						// blocks outside the wall. For side 0 that is x 14 and 15, leading toward
						// the next plot.
						placeWallDecorSimple(level,blockx, plotY, blockz, 3,-1,0, BlockStates.Structure_n, d);
						placeWallDecorSimple(level,blockx, plotY,blockz, 3,-1,1, BlockStates.Structure_n, d);

						placeWallDecorSimple(level,blockx, plotY,blockz, 4,-1,0, BlockStates.Structure_n, d);
						placeWallDecorSimple(level,blockx, plotY,blockz, 4,-1,1, BlockStates.Structure_n, d);
                    }
                    }
                }
                case Doorless: {
                    int dx = d == 0 ? 1 : d == 2 ? -1 : 0;
                    int dz = d == 1 ? 1 : d == 3 ? -1 : 0;
                    WallDecor decor = pickDecor(dx + plotX, brickCode, dz + plotZ, (d + 2) % 4);
                    // Lays only the outside floor patch, under the same neighbour test as Door,
                    // and places no door blocks itself.
                    if (decor == WallDecor.Door && biomes.pickBiome(dx + plotX, dz + plotZ) instanceof WallDecorFeature) {
                        placeWallDecorSimple(level, blockx, plotY, blockz, 3, -1, 0, BlockStates.Structure_n, d);
                        placeWallDecorSimple(level, blockx, plotY, blockz, 3, -1, 1, BlockStates.Structure_n, d);

                        placeWallDecorSimple(level, blockx, plotY, blockz, 4, -1, 0, BlockStates.Structure_n, d);
                        placeWallDecorSimple(level, blockx, plotY, blockz, 4, -1, 1, BlockStates.Structure_n, d);
                    }
                    break;
                }
                case WhiteGlass: {
                    // The glass cases share one layout and differ only in the pane block. It has a
                    // pane 2 wide and 3 high on wall layers 2 to 4, a 4-block row one step out on
                    // layer 1, and a 6-block row two steps out with 3-high posts at both ends.
                    placeWallDecorSimple(level, blockx, plotY, blockz, 0, 1, 0, DecorBlockStates.WhiteCap, d);
                    placeWallDecorSimple(level, blockx,plotY, blockz,0,2,0, DecorBlockStates.WhiteCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,0, DecorBlockStates.WhiteCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz,0,1,1, DecorBlockStates.WhiteCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,2,1, DecorBlockStates.WhiteCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,1, DecorBlockStates.WhiteCap, d);

                    // For side 0 this row is at x 12, just outside the set-back wall at x 11, and
                    // spans z 6 to 9.
                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,-1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,0, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,2, DecorBlockStates.Structure_pond, d);

                    // For side 0 the outer row is at x 13 from z 5 to 10, and the posts below rise
                    // at z 5 and z 10.
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,0, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,3, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,1,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,2,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,3, BlockStates.Structure_UnderOverBrick, d);

                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,1,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,2,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,-2, BlockStates.Structure_UnderOverBrick, d);

                    break;
                }
                case LimeGlass: {
                    // Same layout as WhiteGlass, with LimeCap panes.
                    placeWallDecorSimple(level, blockx, plotY, blockz, 0, 1, 0, BlockStates.LimeCap, d);
                    placeWallDecorSimple(level, blockx,plotY, blockz,0,2,0, BlockStates.LimeCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,0, BlockStates.LimeCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz,0,1,1, BlockStates.LimeCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,2,1, BlockStates.LimeCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,1, BlockStates.LimeCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,-1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,0, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,2, DecorBlockStates.Structure_pond, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,0, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,3, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,1,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,2,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,3, BlockStates.Structure_UnderOverBrick, d);

                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,1,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,2,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,-2, BlockStates.Structure_UnderOverBrick, d);


                    break;
                }
                case PinkGlass: {
                    // Same layout as WhiteGlass, with PinkCap panes.
                    placeWallDecorSimple(level, blockx, plotY, blockz, 0, 1, 0, BlockStates.PinkCap, d);
                    placeWallDecorSimple(level, blockx,plotY, blockz,0,2,0, BlockStates.PinkCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,0, BlockStates.PinkCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz,0,1,1, BlockStates.PinkCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,2,1, BlockStates.PinkCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,1, BlockStates.PinkCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,-1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,0, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,2, DecorBlockStates.Structure_pond, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,0, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,3, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,1,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,2,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,3, BlockStates.Structure_UnderOverBrick, d);

                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,1,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,2,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,-2, BlockStates.Structure_UnderOverBrick, d);


                    break;
                }
                case BlueGlass: {
                    // Same layout as WhiteGlass, with BlueCap panes.
                    placeWallDecorSimple(level, blockx, plotY, blockz, 0, 1, 0, BlockStates.BlueCap, d);
                    placeWallDecorSimple(level, blockx,plotY, blockz,0,2,0, BlockStates.BlueCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,0, BlockStates.BlueCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz,0,1,1, BlockStates.BlueCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,2,1, BlockStates.BlueCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,1, BlockStates.BlueCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,-1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,0, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,2, DecorBlockStates.Structure_pond, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,0, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,3, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,1,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,2,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,3, BlockStates.Structure_UnderOverBrick, d);

                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,1,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,2,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,-2, BlockStates.Structure_UnderOverBrick, d);


                    break;
                }
                case BlackGlass: {
                    // Same layout as WhiteGlass, with BlackCap panes.
                    placeWallDecorSimple(level, blockx, plotY, blockz, 0, 1, 0, BlockStates.BlackCap, d);
                    placeWallDecorSimple(level, blockx,plotY, blockz,0,2,0, BlockStates.BlackCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,0, BlockStates.BlackCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz,0,1,1, BlockStates.BlackCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,2,1, BlockStates.BlackCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,1, BlockStates.BlackCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,-1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,0, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,2, DecorBlockStates.Structure_pond, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,0, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,3, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,1,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,2,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,3, BlockStates.Structure_UnderOverBrick, d);

                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,1,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,2,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,-2, BlockStates.Structure_UnderOverBrick, d);

                    break;
                }
                case PlateDecor: {
                    // The wall part uses Structure_n instead of glass. The rows and posts match
                    // the glass cases, and two extra columns are added.
                    placeWallDecorSimple(level, blockx, plotY, blockz, 0, 1, 0, BlockStates.Structure_n, d);
                    placeWallDecorSimple(level, blockx,plotY, blockz,0,2,0, BlockStates.Structure_n, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,0, BlockStates.Structure_n, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz,0,1,1, BlockStates.Structure_n, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,2,1, BlockStates.Structure_n, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,1, BlockStates.Structure_n, d);


                    // Two three-part columns sit one step out, at zo 0 and 1 on layers 2 to 4,
                    // with Left at the bottom, Middle in the centre and Right on top. They share
                    // that column with the Structure_pond row, which only uses layer 1.
                    placeWallDecorSimple(level,blockx, plotY, blockz,1,1,0, BlockStates.ArrowMachineLeft, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,2,0, BlockStates.ArrowMachineMiddle, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz,1,3,0, BlockStates.ArrowMachineRight, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz,1,1,1, BlockStates.MooningAssLeft, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz,1,2,1, BlockStates.MooningAssMiddle, d);
                    placeWallDecorSimple(level,blockx,plotY,blockz,1,3,1, BlockStates.MooningAssRight, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,-1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,0, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,2, DecorBlockStates.Structure_pond, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,-1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,0, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,1, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,2, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,0,3, BlockStates.Structure_Edges, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,1,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,2,3, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,3, BlockStates.Structure_UnderOverBrick, d);

                    placeWallDecorSimple(level,blockx, plotY,blockz, 2,1,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,2,-2, BlockStates.Structure_UnderOverBrick, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 2,3,-2, BlockStates.Structure_UnderOverBrick, d);

                }
            }
        }

        // Chest chances at the four inner corners, one block above the floor. Each corner has its
        // own position seed in placeCornerDecor.
        placeCornerDecor(level, blockx + 4, plotY + 1, blockz + 4);
        placeCornerDecor(level, blockx + 11, plotY + 1, blockz + 4);
        placeCornerDecor(level, blockx + 4, plotY + 1, blockz + 11);
        placeCornerDecor(level, blockx + 11, plotY + 1, blockz + 11);
    }
}
