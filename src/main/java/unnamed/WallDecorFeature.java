package unnamed;

// Builds the walls of a plot, with their glass, plate and door decorations.
public class WallDecorFeature
implements PlotFeature {

    private enum WallDecor {None, Door, PinkGlass, BlueGlass, LimeGlass, BlackGlass, WhiteGlass, Doorless, PlateDecor}

	/**
	 * Builds one plot's floor, corner posts, walls, roof and wall decorations. plotX and plotZ are
	 * plot indices, but plotY is used directly as the block height of the floor. Everything is
	 * written from plotY up to plotY + 7.
	 */
	private void generateWalls(LevelAccessor level, int plotX, int plotY, int plotZ, BiomeMap biomes) {
        if(!biomes.isBiomeAt(WallDecorFeature.class, plotX, plotZ)) {}
        // Each plot spans 16 blocks, so plotX 3 starts at block x 48 and local offsets 0..15 stay
        // inside the plot. plotX * 16 overflows int once |plotX| passes 134217727.
        int blockx = plotX*16;
        int blockz = plotZ*16;
        // Runs from the top layer down to plotY + 1. Layer 0 is the floor, which is written after
        // this loop.
        for (int y = 7; y > 0; y--) {
            // Corner posts
            level.setBlock(blockx + 2, plotY + y, blockz + 2, BlockStates.Structure_Edges.state);
            level.setBlock(blockx + 2, plotY + y, blockz + 13, BlockStates.Structure_Edges.state);
            level.setBlock(blockx + 13, plotY + y, blockz + 2, BlockStates.Structure_Edges.state);
            level.setBlock(blockx + 13, plotY + y, blockz + 13, BlockStates.Structure_Edges.state);

            // Walls; the middle part is set back by one block, the rest only below y 5
            if (y != 7) {
                // This loop covers x 3..12, so it also writes the four wall corners (3,3), (12,3),
                // (3,12) and (12,12). The next loop therefore starts at 4.
                for (int i = 3; i <= 12; i++) {
                    // The middle four columns (6..9) are set back by one. For example, i = 7 goes
                    // to z = 4 and z = 11 instead of 3 and 12. Only these columns reach up to y 6;
                    // the others stop at y 4.
                    int r = (i >= 6 && i <= 9) ? 1 : 0;
                    if (r != 0 || y < 5) {
                        level.setBlock(blockx + i, plotY + y, blockz + 3 + r, BlockStates.Structure_corner.state);
                        level.setBlock(blockx + i, plotY + y, blockz + 12 - r, BlockStates.Structure_corner.state);
                    }
                }
                // Same shape for the x-side walls, using z 4..11 so the corners written above are
                // not repeated.
                for (int i = 4; i <= 11; i++) {
                    int r = (i >= 6 && i <= 9) ? 1 : 0;
                    if (r != 0 || y < 5) {
                        level.setBlock(blockx + 3 + r, plotY + y, blockz + i, BlockStates.Structure_corner.state);
                        level.setBlock(blockx + 12 - r, plotY + y, blockz + i, BlockStates.Structure_corner.state);
                    }
                }
            }
		}

        // Floor
        for (int x = 2; x <= 13; x++) {
            for (int z = 2; z <= 13; z++) {
                level.setBlock(blockx + x, plotY, blockz + z, BlockStates.Structure_n.state);
            }
        }

        // The roof layer at plotY + 7 starts as a two-wide cross through rows 7 and 8. It spans
        // 1..14 in both directions, so it reaches past the posts at 2 and 13.
        for (int i = 1; i < 15; i++) {
            for (int j = 7; j <= 8; j++) {
                level.setBlock(blockx + i, plotY + 7, blockz + j, BlockStates.Structure_UnderOverBrick.state);
                level.setBlock(blockx + j, plotY + 7, blockz + i, BlockStates.Structure_UnderOverBrick.state);
            }
        }

        // Fills the 6 × 6 centre of the roof (5..10). This overlaps the cross where they meet.
        for (int i = 5; i <= 10; i++)
            for (int j = 5; j <= 10; j++)
                level.setBlock(blockx + i, plotY + 7, blockz + j, BlockStates.Structure_UnderOverBrick.state);


        // One layer below the roof, four pairs of arms run outward from the wall line. With i =
        // 0..3, 4 - i gives 4, 3, 2, 1 and 11 + i gives 11..14. The pairs sit at z 6 and 9 along
        // x, and at x 6 and 9 along z.
        for (int i = 0; i < 4; i++) {
            level.setBlock(blockx + 4 - i, plotY + 6, blockz + 6, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 4 - i, plotY + 6, blockz + 9, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 11 + i, plotY + 6, blockz + 6, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 11 + i, plotY + 6, blockz + 9, BlockStates.Structure_UnderOverBrick.state);


            level.setBlock(blockx + 6, plotY + 6, blockz + 4 - i, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 9, plotY + 6, blockz + 4 - i, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 6, plotY + 6, blockz + 11 + i, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 9, plotY + 6, blockz + 11 + i, BlockStates.Structure_UnderOverBrick.state);


        }


        // Three-block L shapes fill the inner corners at plotY + 6, one group for each corner of
        // the 4..11 square.
        level.setBlock(blockx + 4, plotY + 6, blockz + 4, BlockStates.Structure_UnderOverBrick.state);
        level.setBlock(blockx + 4, plotY + 6, blockz + 5, BlockStates.Structure_UnderOverBrick.state);
        level.setBlock(blockx + 5, plotY + 6, blockz + 4, BlockStates.Structure_UnderOverBrick.state);

        level.setBlock(blockx + 11, plotY + 6, blockz + 11, BlockStates.Structure_UnderOverBrick.state);
        level.setBlock(blockx + 10, plotY + 6, blockz + 11, BlockStates.Structure_UnderOverBrick.state);
        level.setBlock(blockx + 11, plotY + 6, blockz + 10, BlockStates.Structure_UnderOverBrick.state);

        level.setBlock(blockx + 11, plotY + 6, blockz + 4, BlockStates.Structure_UnderOverBrick.state);
        level.setBlock(blockx + 10, plotY + 6, blockz + 4, BlockStates.Structure_UnderOverBrick.state);
        level.setBlock(blockx + 11, plotY + 6, blockz + 5, BlockStates.Structure_UnderOverBrick.state);

        level.setBlock(blockx + 4, plotY + 6, blockz + 11, BlockStates.Structure_UnderOverBrick.state);

        level.setBlock(blockx + 5, plotY + 6, blockz + 11, BlockStates.Structure_UnderOverBrick.state);
        level.setBlock(blockx + 4, plotY + 6, blockz + 10, BlockStates.Structure_UnderOverBrick.state);


        // At plotY + 5 the arms move out to rows 5 and 10 and are three long: 3 - i gives 3, 2, 1
        // and 12 + i gives 12, 13, 14.
        for(int i = 0; i < 3; i++){
            level.setBlock(blockx + 3-i, plotY + 5, blockz + 5, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 3-i, plotY + 5, blockz + 10, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 12+i, plotY + 5, blockz + 5, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 12+i, plotY + 5, blockz + 10, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 5, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 10, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 5, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 10, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.state);
        }


        // Small pads around each outer corner at plotY + 5. Some positions, such as (3,3), are
        // written twice with the same state.
        for(int i = 0; i < 2; i++){
            level.setBlock(blockx + 4, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 3, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 3-i, plotY + 5, blockz + 4, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 3-i, plotY + 5, blockz + 3, BlockStates.Structure_UnderOverBrick.state);


            level.setBlock(blockx + 11, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 12, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 12+i, plotY + 5, blockz + 11, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 12+i, plotY + 5, blockz + 12, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 4, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 3, plotY + 5, blockz + 12+i, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 3-i, plotY + 5, blockz + 11, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 3-i, plotY + 5, blockz + 12, BlockStates.Structure_UnderOverBrick.state);

            level.setBlock(blockx + 11, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 12, plotY + 5, blockz + 3-i, BlockStates.Structure_UnderOverBrick.state);


            level.setBlock(blockx + 12+i, plotY + 5, blockz + 4, BlockStates.Structure_UnderOverBrick.state);
            level.setBlock(blockx + 12+i, plotY + 5, blockz + 3, BlockStates.Structure_UnderOverBrick.state);
        }
        // This groups floor heights into bands of eight, so plotY 20 gives 2. Java division
        // truncates toward zero, so plotY -5 gives 0 and -8 gives -1. That means heights -7..7 all
        // share code 0.
        int brickCode = plotY / 8;

        // One decoration for each of the four walls
        WallDecor[] decors = decorsAt(plotX, brickCode, plotZ);
        // decorsAt must return at least four entries, one per wall index d = 0..3. The decorations
        // are placed after the walls and roof, so wherever they share a position with them, the
        // decoration is written last.
        for (int d = 0; d < 4; d++) {
            // None and any value without its own case leave that wall as built above.
            switch (decors[d]) {
			case None:

			default:
				break;
			case Door: {
                    // Wall d faces this neighbour: d 0 → x + 1, d 1 → z + 1, d 2 → x - 1, d 3 → z
                    // - 1.
                    int dx = d == 0 ? 1 : d == 2 ? -1 : 0;
                    int dz = d == 1 ? 1 : d == 3 ? -1 : 0;
                    // Only when the facing wall of the neighbouring plot has a door and belongs to this feature
                    WallDecor decor = pickDecor(dx + plotX, brickCode, dz + plotZ, (d + 2) % 4);
                    // The neighbour's wall is looked up with index (d + 2) % 4, its side facing
                    // this plot: 0 pairs with 2 and 1 with 3. For example, wall 1 of plot (5,5)
                    // checks wall 3 of plot (5,6). It uses this plot's brickCode, so only plots in
                    // the same height band are compared. instanceof is false for null, so a
                    // neighbour without an entry never gets a door.
                    if (decor == WallDecor.Door && biomes.getBlockEntityAt(dx + plotX, dz + plotZ) instanceof WallDecorFeature) {
				{
						// The door blocks use first offset 0. The four Structure_n placements
						// below use the same offsets as in the Doorless case.
						placeWallDecorSimple(level, blockx, plotY, blockz, 0, 0, 0, BlockStates.OakDoor, d);
						placeWallDecorSimple(level, blockx,plotY, blockz,0,0,1, BlockStates.OakDoor, d);

						placeWallDecorSimple(level,blockx, plotY, blockz,0,1,0, BlockStates.OakDoor, d);
						placeWallDecorSimple(level,blockx, plotY, blockz,0,1,1, BlockStates.OakDoor, d);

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
                    // A Doorless wall has no door of its own. When the facing neighbour wall is a
                    // Door, it still lays the same four Structure_n blocks as a door side, so its
                    // floor meets the neighbour's doorway.
                    WallDecor decor = pickDecor(dx + plotX, brickCode, dz + plotZ, (d + 2) % 4);
                    if (decor == WallDecor.Door && biomes.getBlockEntityAt(dx + plotX, dz + plotZ) instanceof WallDecorFeature) {
                        placeWallDecorSimple(level, blockx, plotY, blockz, 3, -1, 0, BlockStates.Structure_n, d);
                        placeWallDecorSimple(level, blockx, plotY, blockz, 3, -1, 1, BlockStates.Structure_n, d);

                        placeWallDecorSimple(level, blockx, plotY, blockz, 4, -1, 0, BlockStates.Structure_n, d);
                        placeWallDecorSimple(level, blockx, plotY, blockz, 4, -1, 1, BlockStates.Structure_n, d);
                    }
                    break;
                }
                // The five glass cases share one layout and differ only in the cap state. The
                // layout is caps at first offset 0, pond blocks at 1, and edge and brick blocks at
                // 2. WhiteCap and Structure_pond come from DecorBlockStates; the other caps come
                // from BlockStates. A shape change has to be copied into all five cases and into
                // PlateDecor.
                case WhiteGlass: {
                    placeWallDecorSimple(level, blockx, plotY, blockz, 0, 1, 0, DecorBlockStates.WhiteCap, d);
                    placeWallDecorSimple(level, blockx,plotY, blockz,0,2,0, DecorBlockStates.WhiteCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,0, DecorBlockStates.WhiteCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz,0,1,1, DecorBlockStates.WhiteCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,2,1, DecorBlockStates.WhiteCap, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,1, DecorBlockStates.WhiteCap, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,-1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,0, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz, 1,0,1, DecorBlockStates.Structure_pond, d);
                    placeWallDecorSimple(level,blockx, plotY,blockz, 1,0,2, DecorBlockStates.Structure_pond, d);

                    // Six edge blocks span third offsets -2..3. The two end positions, -2 and 3,
                    // then get three brick blocks each above them.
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
                // The same layout as WhiteGlass, with LimeCap.
                case LimeGlass: {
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
                // The same layout as WhiteGlass, with PinkCap.
                case PinkGlass: {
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
                // The same layout as WhiteGlass, with BlueCap.
                case BlueGlass: {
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
                // The same layout as WhiteGlass, with BlackCap.
                case BlackGlass: {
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
                // The same frame as the glass cases, but with Structure_n in the cap positions and
                // six plate states added in front. As the last case, it ends the switch without a
                // break.
                case PlateDecor: {
                    placeWallDecorSimple(level, blockx, plotY, blockz, 0, 1, 0, BlockStates.Structure_n, d);
                    placeWallDecorSimple(level, blockx,plotY, blockz,0,2,0, BlockStates.Structure_n, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,0, BlockStates.Structure_n, d);

                    placeWallDecorSimple(level,blockx, plotY, blockz,0,1,1, BlockStates.Structure_n, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,2,1, BlockStates.Structure_n, d);
                    placeWallDecorSimple(level,blockx, plotY, blockz,0,3,1, BlockStates.Structure_n, d);


                    // Each plate uses three states placed at second offsets 1, 2, 3 in Left,
                    // Middle, Right order. This line starts the ArrowMachine plate at third offset
                    // 0; the MooningAss plate follows at third offset 1.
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

        // Corner decorations go one block above the floor at the inner corners (4,4), (11,4),
        // (4,11) and (11,11). They run last, after the walls, roof and wall decorations.
        placeCornerDecor(level, blockx + 4, plotY + 1, blockz + 4);
        placeCornerDecor(level, blockx + 11, plotY + 1, blockz + 4);
        placeCornerDecor(level, blockx + 4, plotY + 1, blockz + 11);
        placeCornerDecor(level, blockx + 11, plotY + 1, blockz + 11);
    }
}
