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
    public void onNeighborChange(World par1World, int par2, int par3, int par4, int par5) {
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
                this.dropPower(par1World, par2, par3, par4, par1World.getBlockMetadata(par2, par3, par4));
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
            this.dropPower(par1World, par2, par3, par4, par1World.getBlockMetadata(par2, par3, par4));
            par1World.setBlock(par2, par3, par4, 0);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void animateTick(World par1World, int par2, int par3, int par4, Random par5Random) {
    }
}
