package unnamed;

import java.util.Random;

public class PowerWire extends Block {

    int power = 1;

    public PowerWire(int id, int par1, int par2) {
        super(id, par1, Material.DIRT);
        this.setTickRandomly(true);
        // Replaces the field default of 1, so getPower returns 0 after construction.
        this.power = 0;
    }

    public PowerWire(int id, int par1, Material material) {
        super(id, par1, material);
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
    public boolean canConnectTo(World par1IBlockAccess, int par2, int par3, int par4) {
        return true;
    }

    @Override
    public void updateTick(World par1World, int par2, int par3, int par4, Random par5Random) {
        super.updateTick(par1World, par2, par3, par4, par5Random);
        // Only blocks with metadata 0 recompute power on random ticks.
        if(par1World.getBlockMetadata(par2, par3, par4) == 0) {
            this.updatePower(par1World, par2, par3, par4);
        }

    }

    @Override
    public void onNeighborBlockChange(World par1World, int par2, int par3, int par4, int par5) {
        // Further checks run only if the block was not already removed.
        if(this.dropIfUnsupported(par1World, par2, par3, par4)) {
            int k1 = par1World.getBlockMetadata(par2, par3, par4);
            boolean flag1 = false;
            // Metadata 1 to 5 each pair with one neighbour: x-1, x+1, z-1, z+1, y-1. If that
            // neighbour is not solid, the block drops its power and is removed.
            if(!par1World.isBlockSolid(par2 - 1, par3, par4) && k1 == 1) {
                flag1 = true;
            }

            if(!par1World.isBlockSolid(par2 + 1, par3, par4) && k1 == 2) {
                flag1 = true;
            }

            if(!par1World.isBlockSolid(par2, par3, par4 - 1) && k1 == 3) {
                flag1 = true;
            }

            if(!par1World.isBlockSolid(par2, par3, par4 + 1) && k1 == 4) {
                flag1 = true;
            }

            if(!par1World.isBlockSolid(par2, par3 - 1, par4) && k1 == 5) {
                flag1 = true;
            }

            if(flag1) {
                this.dropBlockAsItem(par1World, par2, par3, par4, par1World.getBlockMetadata(par2, par3, par4));
                par1World.setBlock(par2, par3, par4, 0);
            }
        }

    }

    /**
     * Returns true if the block stays. When canConnectTo fails, it drops power and sets the
     * position to 0 first.
     */
    private boolean dropIfUnsupported(World par1World, int par2, int par3, int par4) {
        if(!this.canConnectTo(par1World, par2, par3, par4)) {
            this.dropBlockAsItem(par1World, par2, par3, par4, par1World.getBlockMetadata(par2, par3, par4));
            par1World.setBlock(par2, par3, par4, 0);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Attaches the block to its first solid neighbour, in the order of the metadata values: x-1
     * gives 1, x+1 2, z-1 3, z+1 4 and below 5; with none it stays 0.
     */
    private void updatePower(World world, int x, int y, int z) {
        world.setBlockMetadata(x, y, z, attachment(world, x, y, z));
    }

    static int attachment(World world, int x, int y, int z) {
        return world.isBlockSolid(x - 1, y, z) ? 1 : world.isBlockSolid(x + 1, y, z) ? 2
                : world.isBlockSolid(x, y, z - 1) ? 3 : world.isBlockSolid(x, y, z + 1) ? 4
                : world.isBlockSolid(x, y - 1, z) ? 5 : 0;
    }

    @Override
    public void animateTick(World par1World, int par2, int par3, int par4, Random par5Random) {
    }
}
