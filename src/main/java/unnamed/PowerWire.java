/*
 * Models a non-opaque, randomly ticking block that reports power and hangs on one solid neighbour,
 * recorded in its metadata (1 to 5, or 0 for none). Random ticks on blocks whose metadata is 0
 * choose that neighbour through attachment, and updateAttachment writes it back. Neighbour changes
 * first pass through dropIfUnsupported, then drop the block and clear its position when the
 * neighbour its metadata names is no longer solid.
 */
package unnamed;

import java.util.Random;

public class PowerWire extends Block {

    /**
     * Both constructors set this to 0, so getPower returns 0 unless it is assigned later.
     */
    int power = 1;

    public PowerWire(int id, int texture, int data) {
        super(id, texture, Material.DIRT);
        this.setTickRandomly(true);
        this.power = 0;
    }

    public PowerWire(int id, int texture, Material material) {
        super(id, texture, material);
        this.setTickRandomly(true);
        this.power = 0;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public int getPower() {
        return this.power;
    }

    @Override
    public boolean canConnectTo(World world, int x, int y, int z) {
        return true;
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        super.updateTick(world, x, y, z, random);
        // Only blocks with metadata 0 recompute their attachment on random ticks.
        if(world.getBlockData(x, y, z) == 0) {
            this.updateAttachment(world, x, y, z);
        }

    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        // Continues only when dropIfUnsupported left the block in place.
        if(this.dropIfUnsupported(world, x, y, z)) {
            int data = world.getBlockData(x, y, z);
            boolean unsupported = false;
            // Each value checks only its own side: data 3 with no solid block at z-1 drops the
            // block; data 0 never does.
            if(!world.isSolid(x - 1, y, z) && data == 1) {
                unsupported = true;
            }

            if(!world.isSolid(x + 1, y, z) && data == 2) {
                unsupported = true;
            }

            if(!world.isSolid(x, y, z - 1) && data == 3) {
                unsupported = true;
            }

            if(!world.isSolid(x, y, z + 1) && data == 4) {
                unsupported = true;
            }

            if(!world.isSolid(x, y - 1, z) && data == 5) {
                unsupported = true;
            }

            if(unsupported) {
                this.dropBlockAsItem(world, x, y, z, world.getBlockData(x, y, z));
                world.setBlock(x, y, z, 0);
            }
        }

    }

    /**
     * Drops the block and clears it to id 0 when canConnectTo rejects the spot; returns whether it
     * stays.
     */
    private boolean dropIfUnsupported(World world, int x, int y, int z) {
        if(!this.canConnectTo(world, x, y, z)) {
            this.dropBlockAsItem(world, x, y, z, world.getBlockData(x, y, z));
            world.setBlock(x, y, z, 0);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Attaches the block to its first solid neighbour, in the order of the metadata values: x-1
     * gives 1, x+1 2, z-1 3, z+1 4 and below 5; with none it stays 0.
     */
    private void updateAttachment(World world, int x, int y, int z) {
        world.setBlockData(x, y, z, attachment(world, x, y, z));
    }

    /**
     * Earlier sides win: solids at x+1 and below give 2.
     */
    static int attachment(World world, int x, int y, int z) {
        return world.isSolid(x - 1, y, z) ? 1 : world.isSolid(x + 1, y, z) ? 2
                : world.isSolid(x, y, z - 1) ? 3 : world.isSolid(x, y, z + 1) ? 4
                : world.isSolid(x, y - 1, z) ? 5 : 0;
    }

    @Override
    public void animateTick(World world, int x, int y, int z, Random random) {
    }
}
