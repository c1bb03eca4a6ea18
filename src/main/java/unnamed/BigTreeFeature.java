/*
 * Places one tree at a base position in a world 128 blocks high, choosing between a small tree and
 * a large tree that grows downward from a point above the base. place makes the choice.
 * generateTree checks the space and the ground before it writes leaves and then the trunk.
 * generateBigTree moves a list of growing nodes downward; these nodes call generateBranch for side
 * limbs and placeRoots where a node ends in soil. Every random choice comes from the caller's
 * Random or from a Random seeded from it, the position and level.seed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BigTreeFeature extends Feature {
    // null: never grow the big tree; true: always; false: only on a 1 in 150 roll
    private Boolean forceBigTree = null;

    /**
     * Returns this so the call can be chained; once it is called, the field is never null again.
     */
    public BigTreeFeature setForceBigTree(boolean enabled) {
        forceBigTree = enabled;
        return this;
    }

    /**
     * Returns false without writing any block unless the checked volume is free and the block
     * below is grass or dirt.
     */
    private boolean generateTree(World level, Random random, int x, int y, int z) {
        int trunkBlock = Block.LOG.id;
        int leavesBlock = Block.LEAVES.id;
        // Values 0 to 5 give the big-log kind, 6 in 100, but the roll below can still override it.
        if (random.nextInt(100) <= 5) {
            trunkBlock = Blocks.BIG_LOG.id;
            leavesBlock = Blocks.BIG_LEAVES.id;
        }
        int height = random.nextInt(4) + 4;
        int roll = random.nextInt(100);
        // Nine values in 100 switch to the alt kind; nextInt(1) is always 0, so its height is
        // always 1.
        if (roll >= 6 && roll <= 14) {
            trunkBlock = Blocks.ALT_LOG.id;
            leavesBlock = Blocks.ALT_LEAVES.id;
            height = random.nextInt(1) + 1;
        }

        boolean ok = true;
        if (y >= 1 && y + height + 1 <= 128) {
            for (int dy = y; dy <= y + 1 + height; dy++) {
                int radius = 1;
                if (dy == y) {
                    radius = 0;
                }

                // With height 4 at y 10, rows 13 to 15 are checked 5 by 5, rows 11 and 12 are
                // checked 3 by 3, and row 10 is checked only at the column itself.
                if (dy >= y + 1 + height - 2) {
                    radius = 2;
                }

                for (int dx = x - radius; dx <= x + radius && ok; dx++) {
                    for (int dz = z - radius; dz <= z + radius && ok; dz++) {
                        if (dy >= 0 && dy < 128) {
                            int id = level.getBlockId(dx, dy, dz);
                            // Air (0) and this tree's own leaves count as free; anything else
                            // stops both inner loops through the ok guard.
                            if (id != 0 && id != leavesBlock) {
                                ok = false;
                            }
                        } else {
                            ok = false;
                        }
                    }
                }
            }

            if (!ok) {
                return false;
            } else {
                int ground = level.getBlockId(x, y - 1, z);
                // This is stricter than the entry check, since y+height+1 must be below 128, and
                // it turns the ground to dirt before anything grows.
                if ((ground == Block.GRASS_BLOCK.id || ground == Block.DIRT.id) && y < 128 - height - 1) {
                    level.setBlock(x, y - 1, z, Block.DIRT.id);

                    for (int leafY = y - 3 + height; leafY <= y + height; leafY++) {
                        int rel = leafY - (y + height);
                        // Integer division truncates toward zero, so rel -3 and -2 give span 2 (5
                        // by 5) and rel -1 and 0 give span 1 (3 by 3).
                        int span = 1 - rel / 2;

                        for (int dx = x - span; dx <= x + span; dx++) {
                            int ox = dx - x;

                            for (int dz = z - span; dz <= z + span; dz++) {
                                // Non-corner cells always get leaves, and corners get them on a
                                // coin flip except in the top layer, where they are skipped; the
                                // coin is drawn only at corners, and cells marked in
                                // SUPPORTING_BLOCKS are left alone.
                                if ((Math.abs(ox) != span || Math.abs(dz - z) != span || random.nextInt(2) != 0 && rel != 0) && !Block.SUPPORTING_BLOCKS[level.getBlockId(dx, leafY, dz)]) {
                                    level.setBlock(dx, leafY, dz, leavesBlock);
                                }
                            }
                        }
                    }

                    // The trunk runs from y to y+height-1 after the leaves, replacing only air or
                    // leaves, so it cuts through the lower leaf layers and leaves a leaf cap at
                    // y+height.
                    for (int k = 0; k < height; k++) {
                        int id = level.getBlockId(x, y + k, z);
                        if (id == 0 || id == leavesBlock) {
                            level.setBlock(x, y + k, z, trunkBlock);
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Draws a curving limb of 7 to 14 blocks from the given point, then adds two or three rings of
     * leaf arms at its tip.
     */
    private void generateBranch(World level, Random random, int x, int y, int z) {
        int trunkBlock = Blocks.BRANCH_LOG.id;
        int leavesBlock = Blocks.BRANCH_LEAVES.id;
        float step = 0.0F;
        float angle = random.nextFloat() * (float) Math.PI * 2.0F;
        int length = random.nextInt(8) + 7;
        float fy = y;

        // the branch drifts sideways less and rises more with each segment
        for (int segment = 0; segment < length; segment++) {
            angle = (float) (angle + (random.nextFloat() - 0.5) * 0.1);
            step += 1.0F;
            float fraction = step / length;
            // Sideways drift shrinks as fraction nears 1; since the (int) cast truncates toward
            // zero, for positive coordinates a negative offset below one still moves a block while
            // a positive one does not.
            x = (int) (x + MathUtil.sin(angle) * (1.0F - fraction));
            // The total rise is (length+1)/2, for example 4 blocks for length 7, because fy gains
            // 1/7, 2/7 and so on up to 7/7.
            fy += fraction;
            z = (int) (z + MathUtil.cos(angle) * (1.0F - fraction));
            y = Math.round(fy);
            level.setBlock(x, y, z, trunkBlock);
        }

        y = y + (random.nextInt(2) + 1);
        int count = random.nextInt(2) + 2;

        for (int k = 0; k < count; k++) {
            // The centre is set at y on each pass while ring k's arms sit at y-k, so the rings
            // step downward.
            level.setBlock(x, y, z, leavesBlock);

            for (float armAngle = 0.0F; armAngle < 6.283185307179586; armAngle = (float) (armAngle + 0.6283185307179586)) {
                // Lower rings reach further: for k=0 arms are 2 to 3 blocks long, for k=1 3 to 5,
                // for k=2 4 to 7, and they fill only air.
                int branchLength = random.nextInt(k + 2) + k + 2;

                float bx = x;
                float bz = z;

                for (int m = 0; m < branchLength; m++) {
                    bz += MathUtil.cos(armAngle);
                    bx += MathUtil.sin(armAngle);
                    int ix = Math.round(bx);
                    int iz = Math.round(bz);
                    if (level.getBlockId(ix, y - k, iz) == 0) {
                        level.setBlock(ix, y - k, iz, leavesBlock);
                    }
                }
            }
        }
    }

    /**
     * Hangs zero to two vine strands of 2 to 5 blocks each, with each block one lower than the
     * last and shifted by up to one in x and z.
     */
    private void placeRoots(World level, Random random, int x, int y, int z) {
        int vines = Blocks.VINES.id;
        int count = random.nextInt(3);

        for (int root = 0; root < count; root++) {
            int len = random.nextInt(4) + 2;
            int vx = x;
            int vy = y;
            int vz = z;

            for (int segment = 0; segment < len; segment++) {
                int ax = random.nextInt(3) - 1 + vx;
                int ay = vy - 1;
                int az = random.nextInt(3) - 1 + vz;
                vx = ax;
                vy = ay;
                vz = az;

                // Vines go only where the block is not air, so they replace existing ground.
                if (level.getBlockId(ax, ay, az) != Block.AIR.id) {
                    level.setBlock(ax, ay, az, vines);
                }
            }
        }
    }

    /**
     * The trunk starts 7 to 16 blocks above the base and every surviving node moves one block down
     * per pass, so the loop ends once each node has dropped below y 0 or stopped.
     */
    private boolean generateBigTree(World level, Random random, int x, int y, int z) {
        int trunkBlock = Blocks.BRANCH_LOG.id;
        int leavesBlock = Blocks.BRANCH_LEAVES.id;
        if (level.getBlockId(x, y - 1, z) == Block.GRASS_BLOCK.id || level.getBlockId(x, y - 1, z) == Block.DIRT.id) {
            Random treeRandom = new Random(random.nextLong() + x + y + z + level.seed);
            List<TreeNode> nodes = new ArrayList<>();
            nodes.add(TreeNode.create(x, y + (7 + treeRandom.nextInt(10)), z));
            int step = 0;

            // every node grows downward one block per pass, sometimes splitting, until it ends
            while (nodes.size() > 0) {
                // Iterates over a copy because the body adds to and removes from the live list.
                for (TreeNode node : new ArrayList<>(nodes)) {
                    int nx = (int) Math.round(node.x);
                    int ny = (int) Math.round(node.y);
                    int nz = (int) Math.round(node.z);
                    if (level.getBlockId(nx, ny, nz) == 0 && level.getBlockId(nx, ny, nz) == leavesBlock || ny < 0 || treeRandom.nextInt(3) == 0 && nodes.size() > 3) {
                        nodes.remove(node);
                        if (level.getBlockId(nx, ny, nz) == Block.DIRT.id || level.getBlockId(nx, ny, nz) == Block.GRASS_BLOCK.id) {
                            placeRoots(level, treeRandom, nx, ny, nz);
                        }
                    } else {
                        level.setBlock(nx, ny, nz, trunkBlock);
                        int extra = 0;

                        // Below 30 nodes nextInt(2) is always at most 1, so each growing node adds
                        // three side nodes one lower; from 30 to 59 nodes each try succeeds 2 in
                        // 3; ++extra caps this at three, and past 10000 nodes none are added.
                        while (treeRandom.nextInt(nodes.size() / 30 + 2) <= 1 && nodes.size() <= 10000 && ++extra < 4) {
                            nodes.add(node.offset(treeRandom.nextInt(3) - 1, -1.0, treeRandom.nextInt(3) - 1));
                        }

                        // The chance is 1 in 75 at pass 3 and rises to 1 in 40 from pass 38 on.
                        if (step > 2 && treeRandom.nextInt(Math.max(40, 78 - step)) == 3) {
                            // Uses the caller's random, not treeRandom.
                            generateBranch(level, random, nx, ny, nz);
                        }

                        nodes.remove(node);
                        nodes.add(node.offset(0.0, -1.0, 0.0));
                    }
                }

                step++;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean place(World level, Random random, int x, int y, int z) {
        // This always draws one long from the caller's random first, so both builders see a
        // shifted sequence; when forceBigTree is null the 150 roll is skipped.
        Random treeRandom = new Random(random.nextLong() + x + y + z + level.seed);
        return forceBigTree != null && (treeRandom.nextInt(150) == 0 || forceBigTree)
                ? generateBigTree(level, random, x, y, z)
                : generateTree(level, random, x, y, z);
    }
}
