/*
 * Builds towers of stacked four-block storeys into a World and can link each one by bridges to
 * further towers in neighbouring grid cells, then adds balconies to tall towers. place picks a
 * grid cell and calls generate, which starts the recursive generateTower with a door counter that
 * every branch of that call shares. towerCache is the state they share: generateTower marks a cell
 * before building, stores the finished geometry at the end, and reads it to avoid building into or
 * bridging to a cell twice. decorateTowers then walks every tower in that cache, including towers
 * from earlier place calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TowerFeature extends Feature {

    /**
     * Caps how many neighbour towers one top-level generate call may spawn, counted across all
     * recursion levels through the shared counter.
     */
    public static int MAX_DOORS = 25;

    /**
     * Records what each of the four sides of one storey became, so that decorateTowers can later
     * find stretches of plain wall.
     */
    private enum BuiltWallKind {
        NORMAL, WINDOW, DOOR;

        public static BuiltWallKind[] valuesCopy() {
            return values().clone();
        }

        /**
         * Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
         */
        public static BuiltWallKind parse(String name) {
            return valueOf(BuiltWallKind.class, name);
        }
    }


    /**
     * Geometry of one finished tower: centre x and z, the slab height baseY that is a multiple of
     * 4, the radius from 3 to 5 and the storey count.
     */
    private static class BuiltTowerData {

        public int radius;
        public int floors;
        public int x;
        public int baseY;
        public int z;

        public BuiltTowerData(int towerRadius, int floorCount, int towerX, int towerBaseY, int towerZ) {
            radius = towerRadius;
            floors = floorCount;
            x = towerX;
            baseY = towerBaseY;
            z = towerZ;
        }

        /**
         * Holds one four-entry array per storey 0..floors-1, indexed by side as in the opening
         * loop: 0 is -Z, 1 is -X, 2 is +Z and 3 is +X.
         */
        public List<BuiltWallKind[]> floorWalls = new ArrayList<>();

    }

    /**
     * A cell mapped to null was tried but has no finished tower, either because building failed or
     * because it is still under way higher up the recursion.
     */
    private final Map<Vector2i, BuiltTowerData> towerCache = new HashMap<>();
    /**
     * Filled only by getRegion, keyed by the coordinates divided by 1000.
     */
    private final HashMap<Vector2i, ShapePacker> regionCache = new HashMap<>();

    /**
     * A fresh counter per call means MAX_DOORS limits one tower cluster, not the whole world.
     */
    private BuiltTowerData generate(World level, Random random, int x, int y, int z, Vector2i pos, int depth) {
        return generateTower(level, random, x, y, z, pos, depth, new MutableCounter<>(0));
    }

    /**
     * Returns null whenever no tower is built, and callers rely on that to skip bridging.
     */
    private BuiltTowerData generateTower(World level, Random random, int x, int y, int z, Vector2i pos, int depth, MutableCounter<Integer> doorCount) {
        if (towerCache.containsKey(pos)) {
            return null;
        }
        // Marking the cell before any building makes a recursive call that comes back to this cell
        // stop at once, which breaks cycles between neighbours.
        towerCache.put(pos, null);

        // Only an air start point is accepted. The scan then descends to the first solid block and
        // gives up if it reaches height 0.
        if (level.getBlockId(x, y, z)!=0) {
            return null;
        }

        while (level.getBlockId(x, y, z)==0) {
            y--;
            if (y<=0) {
                return null;
            }
        }

        // The rounding below always moves the base up, never leaving it in place: 61 and 60 both
        // become 64. The cut-off at 104 keeps the base at 108 or lower.
        if (y > 104) {
            return null;
        }
        // Round the base up to the next multiple of 4
        y = y / 4;
        y++;
        y = y * 4;
        int radius = 3 + random.nextInt(3);
        // Keeps the top slab at or below 116. With y=64 this gives 11, so floors is 2..12, and 12
        // floors put the top slab at 64+13*4=116. A base of 108 gives 0 and is rejected.
        int maxFloors = (116 - y) / 4 - 2;
        if (maxFloors <= 0) {
            return null;
        }
        int floors = 2 + random.nextInt(maxFloors);
        BuiltTowerData data = new BuiltTowerData(
                radius, floors, x, y, z
        );

        // Walls
        for (int i = -radius + 1; i <= radius - 1; i++) {
            for (int yy = 1; yy <= 3; yy++) {
                for (int storey = 0; storey <= floors; storey++) {
                    // The walls stand one block inside the slab edge, at radius-1, and run through
                    // floors+1 storeys, including the top storey, which gets no openings or
                    // stairs.
                    level.setBlock(x + i, y + storey * 4 + yy, z - radius + 1, Block.wall.id);
                    level.setBlock(x + i, y + storey * 4 + yy, z + radius - 1, Block.wall.id);
                    level.setBlock(x - radius + 1, y + storey * 4 + yy, z + i, Block.wall.id);
                    level.setBlock(x + radius - 1, y + storey * 4 + yy, z + i, Block.wall.id);
                }
            }
        }

        // Ceilings
        for (int i = -radius; i <= radius; i++) {
            // floors+2 slabs, from the base up to y+(floors+1)*4, each spanning the full square
            // out to radius.
            for (int j = -radius; j <= radius; j++) {
                for (int k = 0; k <= floors + 1; k++) {
                    level.setBlock(x + i, y + k * 4, z + j, Block.floor.id);
                }
            }
        }

        // Corner pillars
        for (int yy = 1; yy <= 3; yy++) {
            for (int storey = 0; storey <= floors; storey++) {
                // Corners
                level.setBlock(x + radius, y + storey * 4 + yy, z - radius, Block.pillar.id);
                level.setBlock(x - radius, y + storey * 4 + yy, z + radius, Block.pillar.id);

                level.setBlock(x - radius, y + storey * 4 + yy, z - radius, Block.pillar.id);
                level.setBlock(x + radius, y + storey * 4 + yy, z + radius, Block.pillar.id);

            }
        }

        // Supports
        for (int i = -radius + 1; i <= radius - 1; i++) {
            for (int j = -radius + 1; j <= radius - 1; j++) {
                int yy = y - 1;
                // Fills the ground gap under the interior with pillar columns and stops at the
                // first solid block or at height 1.
                while (yy > 0 && level.getBlockId(x + i, yy, z + j) == 0) {
                    level.setBlock(x + i, yy, z + j, Block.pillar.id);
                    yy--;
                }
            }
        }

        // Windows, doors and bridges
        for (int storey = 0; storey < floors; storey++) {
            // wallY is the first block above this storey's floor slab, so the bridge deck at
            // wallY-1 lies at the slab height, a multiple of 4.
            int wallY = 1 + y + storey * 4;
            BuiltWallKind[] floorData = new BuiltWallKind[4];
            data.floorWalls.add(floorData);
            for (int i = 0; i < 4; i++) {
                floorData[i] = BuiltWallKind.NORMAL;
            }


            for (int i = 0; i < 4; i++) {
                int stepX = 0;
                // Maps the side index to a unit step: 0 gives -Z, 1 gives -X, 2 gives +Z and 3
                // gives +X.
                int stepZ = (i & 2) - 1;
                if (i % 2 == 1) {
                    stepX = stepZ;
                    stepZ = 0;
                }

                int openingX = x + stepX * (radius - 1);
                int openingZ = z + stepZ * (radius - 1);

                // Each side has a 1 in 5 chance of a window and 1 in 5 of a door attempt. The rest
                // stay plain wall.
                int wallRoll = random.nextInt(5);
                if (wallRoll == 1) {
                    level.setBlock(openingX, wallY + 1, openingZ, Block.window.id);
                    floorData[i] = BuiltWallKind.WINDOW;
                } else if (wallRoll == 2) {
                    Vector2i neighbourCell = new Vector2i(pos.getGridX() + stepX, pos.getGridZ() + stepZ);
                    // A cell that was ever tried, even one that failed, gets no door. The side
                    // then stays NORMAL.
                    if (towerCache.containsKey(neighbourCell)) {
                        continue;
                    }

                    // The side counts as a door even when every attempt below fails and no opening
                    // is cut.
                    floorData[i] = BuiltWallKind.DOOR;
                    int doorAttempts = 0;
                    // Makes depth/2+2 tries, each passing with chance 1/(depth+1): certain at
                    // depth 0, and at depth 2 three tries at 1/3 each. This thins branching as the
                    // cluster grows.
                    while (doorAttempts <= (depth / 2 + 1)) {
                        if (random.nextInt(depth + 1) == 0 && doorCount.value < MAX_DOORS) {
                            doorCount.value++;
                            // The counter rises before the neighbour is built, so failed
                            // neighbours also use up the MAX_DOORS budget. The neighbour centre
                            // lies radius+8 to radius+10 blocks out along the step.
                            int distance = (radius + 8) + random.nextInt(3);
                            int neighbourX = x + stepX * (distance);
                            int neighbourZ = z + stepZ * (distance);
                            // The neighbour is built before this tower is finished. Its scan
                            // starts at height 128 and goes down, and its cell is the adjacent
                            // grid key, whatever its actual distance.
                            BuiltTowerData neighbour = generateTower(level, random, neighbourX, 128, neighbourZ, neighbourCell, depth+1, doorCount);
                            // There is no bridge when the neighbour failed, its top slab lies
                            // below this doorway or its base above it.
                            if (neighbour == null || neighbour.baseY + (1 + neighbour.floors) * 4 < wallY || neighbour.baseY > wallY) {
                                break;
                            }
                            // Cuts a two-high doorway in this tower's wall ring.
                            level.setBlock(openingX, wallY, openingZ, 0);
                            level.setBlock(openingX, wallY + 1, openingZ, 0);
                            // Steps outward from the wall at radius-1 until just short of the
                            // neighbour's near wall at distance-neighbour.radius+1 from this
                            // centre. With radius 3, distance 12 and neighbour radius 4, k runs
                            // 3..8, the opening moves from 2 to 8, and the neighbour's wall is at
                            // 9. Deck blocks go only into air.
                            for (int k = radius; k < (distance) - neighbour.radius + 1; k++) {
                                openingX += stepX;
                                openingZ += stepZ;
                                for (int j = -1; j <= 1; j++) {
                                    for (int l = -1; l <= 1; l++) {
                                        if (level.getBlockId(openingX + j, wallY - 1, openingZ + l) == 0)
                                            level.setBlock(openingX + j, wallY - 1, openingZ + l, Block.bridge.id);
                                    }
                                }
                            }
                            // One more step lands on the neighbour's wall ring. Both bases are
                            // multiples of 4, so the deck height matches one of the neighbour's
                            // slabs.
                            neighbourX = openingX + stepX;
                            neighbourZ = openingZ + stepZ;
                            level.setBlock(neighbourX, wallY, neighbourZ, 0);
                            level.setBlock(neighbourX, wallY + 1, neighbourZ, 0);
                            break;
                        }
                        doorAttempts++;
                    }
                }
            }
        }

        // Cap
        for (int i = 0; i <= 1; i++) {
            // Corner pillars rise two blocks above the top slab.
            level.setBlock(x + radius, y + (floors + 1) * 4 + 1 + i, z - radius, Block.pillar.id);
            level.setBlock(x - radius, y + (floors + 1) * 4 + 1 + i, z + radius, Block.pillar.id);

            level.setBlock(x - radius, y + (floors + 1) * 4 + 1 + i, z - radius, Block.pillar.id);
            level.setBlock(x + radius, y + (floors + 1) * 4 + 1 + i, z + radius, Block.pillar.id);
        }

        // Roof
        if (random.nextInt(10) == 0) {
            level.setBlock(x, y + (floors + 1) * 4 + 1 + radius, z, Block.spireTop.id);

            level.setBlock(x, y + (floors + 1) * 4 + 1 + radius - 1, z, Block.pillar.id);
            // With 1 in 10 chance, stacked square layers shrink by one block per side, capped by a
            // pillar and a spire block. With radius 3 the layers are 5x5 at T+1 and 3x3 at T+2,
            // the pillar is at T+3 and the spire block at T+4, where T is the top-slab height.
            for (int i = 0; i < radius - 1; i++) {
                for (int j = -radius + 1 + i; j <= radius - 1 - i; j++) {
                    for (int k = -radius + 1 + i; k <= radius - 1 - i; k++) {
                        level.setBlock(x + j, y + (floors + 1) * 4 + 1 + i, z + k, Block.roof.id);
                    }
                }
            }
        } else {
            for (int i = 0; i <= 1; i++) {
                // Otherwise, two-high wall posts on the inner corners, plus one-high blocks beside
                // each, form L-shaped battlements.
                level.setBlock(x + radius - 1, y + (floors + 1) * 4 + 1 + i, z - radius + 1, Block.wall.id);
                level.setBlock(x - radius + 1, y + (floors + 1) * 4 + 1 + i, z + radius - 1, Block.wall.id);

                level.setBlock(x - radius + 1, y + (floors + 1) * 4 + 1 + i, z - radius + 1, Block.wall.id);
                level.setBlock(x + radius - 1, y + (floors + 1) * 4 + 1 + i, z + radius - 1, Block.wall.id);
            }

            // Corners
            level.setBlock(x + radius - 2, y + (floors + 1) * 4 + 1, z - radius + 1, Block.wall.id);
            level.setBlock(x - radius + 2, y + (floors + 1) * 4 + 1, z + radius - 1, Block.wall.id);

            level.setBlock(x - radius + 2, y + (floors + 1) * 4 + 1, z - radius + 1, Block.wall.id);
            level.setBlock(x + radius - 2, y + (floors + 1) * 4 + 1, z + radius - 1, Block.wall.id);

            level.setBlock(x + radius - 1, y + (floors + 1) * 4 + 1, z - radius + 2, Block.wall.id);
            level.setBlock(x - radius + 1, y + (floors + 1) * 4 + 1, z + radius - 2, Block.wall.id);
            level.setBlock(x - radius + 1, y + (floors + 1) * 4 + 1, z - radius + 2, Block.wall.id);
            level.setBlock(x + radius - 1, y + (floors + 1) * 4 + 1, z + radius - 2, Block.wall.id);
        }


        // Stairway
        for (int storey = 0; storey <= floors; storey++) {
            // The top storey gets no stairway, since its column would cut through the top slab.
            if (floors != storey) {
                int direction = random.nextInt(4);
                // Offset along the chosen wall is 1..radius-2 with random sign. Radius is at least
                // 3, so the bound passed to nextInt is at least 1.
                int stairX = 1 + random.nextInt(radius - 2);
                stairX *= (random.nextInt(2) * 2 - 1);
                int stairwayX = 0;
                int stairwayZ = 0;
                switch (direction) {
                    case 0:
                        stairwayX = x + stairX;
                        stairwayZ = z + radius - 2;
                        break;
                    case 1:
                        stairwayX = x + stairX;
                        stairwayZ = z - radius + 2;
                        break;
                    case 2:
                        stairwayX = x + radius - 2;
                        stairwayZ = z + stairX;
                        break;
                    case 3:
                        stairwayX = x - radius + 2;
                        stairwayZ = z + stairX;
                        break;
                }

                // Four blocks, the last of them in the next slab, which links each storey to the
                // one above. The data value direction+2 lies in 2..5.
                for (int i = 1; i <= 4; i++) {
                    level.setBlock(stairwayX, y + i + storey * 4, stairwayZ, ExtraBlocks.stairway.id);
                    level.setBlockData(stairwayX, y + i + storey * 4, stairwayZ, direction + 2);
                }
            }
        }
        // Replaces the null marker only once the whole tower, neighbours included, is built.
        towerCache.put(pos, data);
        return data;
    }

    /**
     * Runs over every cached tower on every place call, so one tower can gain more balconies in
     * later calls.
     */
    private void decorateTowers(World level, Random random) {
        towerLoop:
        for (Map.Entry<Vector2i, BuiltTowerData> entry : towerCache.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (entry.getValue().floors < 8) {
                continue;
            }
            BuiltTowerData data = entry.getValue();
            // Needs at least 8 floors. j runs from 4 to floors-4, so j+2 always indexes a recorded
            // storey.
            for (int j = 4; j < data.floors - 3; j++) {
                for (int i = 0; i < 4; i++) {
                    // Only sides that are plain wall on three floors in a row
                    boolean useful = true;
                    for (int k = 0; k < 3; k++) {
                        if (data.floorWalls.get(j + k)[i] != BuiltWallKind.NORMAL) {
                            useful = false;
                            break;
                        }
                    }
                    if (!useful) {
                        continue;
                    }
                    int stepX = 0;
                    int stepZ = (i & 2) - 1;
                    if (i % 2 == 1) {
                        stepX = stepZ;
                        stepZ = 0;
                    }

                    Vector2i neighbourCell = new Vector2i(entry.getKey());
                    neighbourCell.translate(stepX, stepZ);
                    BuiltTowerData neighbour = towerCache.get(neighbourCell);
                    // A side qualifies when the neighbouring cell has no finished tower or when
                    // the gap between the two towers, the larger axis distance minus both radii,
                    // is at least 5.
                    if (neighbour == null || (Math.max(Math.abs(neighbour.x - data.x), Math.abs(neighbour.z - data.z)) - neighbour.radius - data.radius >= 5)) {
                        if (random.nextInt(10) == 0) {
                            // Starts at the slab edge on that side. Supports sit at distance
                            // radius and radius+1, and the frame occupies radius+2..radius+4.
                            int balconyX = stepX * data.radius + data.x;
                            int balconyZ = stepZ * data.radius + data.z;
                            int zDir = stepZ;
                            int xDir = stepX;

                            level.setBlock(balconyX, data.baseY + j * 4 + 2, balconyZ, Block.balconySupport.id);
                            level.setBlock(balconyX, data.baseY + j * 4 + 8, balconyZ, Block.balconySupport.id);

                            level.setBlock(balconyX + stepX, data.baseY + j * 4 + 2, balconyZ + stepZ, Block.balconySupport.id);
                            level.setBlock(balconyX + stepX, data.baseY + j * 4 + 8, balconyZ + stepZ, Block.balconySupport.id);

                            // Entries are 1..5, while the hollow rows give row 1..7. A row is
                            // left bare when it matches entry 0 or 1 (side = -1), or entry 2 or 3
                            // (side = 1).
                            int[] intendedLocation = new int[]{
                                    random.nextInt(5) + 1,
                                    random.nextInt(5) + 1,
                                    random.nextInt(5) + 1,
                                    random.nextInt(5) + 1,
                            };
                            // Redraws entry 0 together with entry 2, and entry 1 together with
                            // entry 3, until the two entries in each pair do not differ by exactly
                            // 1.
                            while (Math.abs(intendedLocation[0] - intendedLocation[2]) == 1) {
                                intendedLocation[0] = random.nextInt(5) + 1;
                                intendedLocation[2] = random.nextInt(5) + 1;
                            }
                            while (Math.abs(intendedLocation[1] - intendedLocation[3]) == 1) {
                                intendedLocation[1] = random.nextInt(5) + 1;
                                intendedLocation[3] = random.nextInt(5) + 1;
                            }

                            // Nine rows by three columns. Only the middle column is hollow, in
                            // rows 1..7 counted from the bottom row.
                            for (int rowY = data.baseY + j * 4 + 1; rowY <= data.baseY + j * 4 + 9; rowY++) {
                                for (int column = 0; column < 3; column++) {
                                    boolean solid = !(column == 1 && rowY != data.baseY + j * 4 + 1 && rowY != data.baseY + j * 4 + 9);
                                    level.setBlock(balconyX + stepX * (2 + column), rowY, balconyZ + stepZ * (2 + column), solid ? Block.balconyFrame.id : Block.balconyFill.id);
                                    if (!solid) {
                                        for (int side = -1; side <= 1; side++) {
                                            if (side != 0) {
                                                int type = 0;
                                                // The offsets point perpendicular to the outward
                                                // step, to the left for side -1 and to the right for
                                                // side 1. type records the axis and sign: 5 for +X,
                                                // 4 for -X, 3 for +Z and 2 for -Z.
                                                int xOffset = zDir * side;
                                                int zOffset = xDir * side;
                                                if (xOffset == 1) {
                                                    type = 5;
                                                } else if (xOffset == -1) {
                                                    type = 4;
                                                } else if (zOffset == 1) {
                                                    type = 3;
                                                } else if (zOffset == -1) {
                                                    type = 2;
                                                }
                                                // Since side is ±1, these assignments leave xDir and
                                                // zDir unchanged.
                                                zDir = xOffset * side;
                                                xDir = zOffset * side;
                                                int row = rowY - (data.baseY + j * 4 + 1);
                                                // Rows 6 and 7 are never left bare, because entries
                                                // never exceed 5.
                                                if (row == intendedLocation[side + 1] || row == intendedLocation[side + 2]) {
                                                    continue;
                                                }
                                                boolean firstKind = random.nextBoolean();
                                                // Picks one of two base ids, then one of five
                                                // consecutive ids from it.
                                                int blockId = firstKind ? Block.wallDecoration.id : Block.altWallDecoration.id;
                                                if (rowY > 0 && rowY < 128) {
                                                    level.setBlockWithMetadata(balconyX + stepX * (2 + column) + xOffset, rowY, balconyZ + stepZ * (2 + column) + zOffset, blockId + random.nextInt(5), type);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Allows at most one balcony per tower in each pass.
                            continue towerLoop;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean place(World level, Random random, int x, int y, int z) {
        // Skips positions whose x and z both lie within 64 of the origin.
        if (Math.abs(x) < 64 && Math.abs(z) < 64) {
            return false;
        }
        // Tower clusters are keyed by 196-block grid cells. true is returned even when no tower
        // was built.
        generate(level, random, x, y, z, new Vector2i(Utils.floorDiv(x, 196), Utils.floorDiv(z, 196)), 0);
        decorateTowers(level, random);
        return true;
    }

    private ShapePacker getRegion(int x, int z, Random random) {
        // Integer division truncates toward zero, so coordinates from -999 to 999 on an axis share
        // key 0.
        Vector2i key = new Vector2i(x / 1000, z / 1000);
        if (regionCache.containsKey(key)) {
            return regionCache.get(key);
        }
        ShapePacker shape = new ShapePacker(random, key);
        regionCache.put(key, shape);
        return shape;
    }

    /**
     * The Random argument is ignored.
     */
    public TowerFeature(Random random) {}
}
