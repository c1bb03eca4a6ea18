package unnamed;

import java.util.Random;

public class TallBlock extends BaseBlock {
    
    public TallBlock(int id, int tex) {
        super(id, tex, Material.PLANT, false);
        setNoOcclusion(true);
        setHeightScale(1.65F);
    }
    
    @Override
    public int getOpacity() {
        return 1;
    }
    
	// the side passed on to the base check is mirrored
	@Override
	public boolean canSurvive(WorldAccess world, int x, int y, int z, int side) {
		// Sides 0 and 1 swap before the base check: side 0 is checked as 1, and side 1 as 0.
		return super.canSurvive(world, x, y, z, 1 - side);
	}
    
    @Override
    public void updateBelow(World level, int x, int y, int z) {
        level.setBlockBelow(x, y - 1, z);
    }

    @Override
    public int getExpDrop(java.util.Random random) {
        return 0;
    }
    
    @Override
    public void randomTick(World level, int x, int y, int z, Random rand) {
        // Grows only while block light at its own position is above 11 minus the opacity entry at
        // LIGHT_INDEX.
        if(level.getLightLevel(BlockType.Block, x, y, z) > 11 - Block.LIGHT_OPACITY[LIGHT_INDEX]) {
            grow(level, x, y, z, level.getBlockData(x, y, z));
        }
    }

}
