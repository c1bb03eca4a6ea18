package unnamed;

import java.util.Random;

public class TallBlock extends BaseBlock {
    
    public TallBlock(int id, int texture) {
        super(id, texture, Material.PLANT, false);
        setNoOcclusion(true);
        setHeightScale(1.65F);
    }
    
    @Override
    public int getOpacity() {
        return 1;
    }
    
	// the side passed on to the base check is mirrored
	@Override
	public boolean shouldRenderFace(World world, int x, int y, int z, int side) {
		// Sides 0 and 1 swap before the base check: side 0 is checked as 1, and side 1 as 0.
		return super.shouldRenderFace(world, x, y, z, 1 - side);
	}
    
    @Override
    public void updateBelow(World world, int x, int y, int z) {
        world.markBlockDirty(x, y - 1, z, x, y - 1, z);
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }
    
    /** Grows one block up into the air above, with the same data. */
    private void grow(World world, int x, int y, int z, int data) {
        if (world.getBlockId(x, y + 1, z) == 0) {
            world.setBlockWithMetadata(x, y + 1, z, id, data);
        }
    }

    @Override
    public void randomTick(World world, int x, int y, int z, Random random) {
        // Grows only while block light at its own position is above 11 minus the opacity entry at
        // this block's id.
        if(world.getLightLevel(BlockType.Block, x, y, z) > 11 - Block.LIGHT_OPACITY[id]) {
            grow(world, x, y, z, world.getBlockData(x, y, z));
        }
    }

}
