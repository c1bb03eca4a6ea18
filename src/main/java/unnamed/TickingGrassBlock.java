package unnamed;

import java.util.Random;

public class TickingGrassBlock extends BlockStates {
    
    protected TickingGrassBlock(int id, int texture) {
        super(id, texture, Defaults.CARPET);
        // Only one eighth of a block tall (0.125).
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
        // Random ticks are what run the light check in randomTick.
        this.setTicksRandomly(true);
    }
    
    @Override
    public BlockEntity createBlockEntity(LevelAccessor level0, int i, int j, int k) {
        return null;
    }
    
    @Override
    public boolean isFullCube() {
        return false;
    }
    
    // needs a full, non-air block below
    @Override
    public boolean canPlaceAt(LevelAccessor level, int i, int j, int k) {
        int i2 = level.getBlockId(i, j - 1, k);
        // The id test runs first, so BLOCKS is never indexed for id 0.
        return i2 != 0 && BlockStates.BLOCKS[i2].isFullCube() && level.getMaterial(i, j - 1, k).isReplaceable();
    }
    
    @Override
    public void onNeighborChanged(LevelAccessor level, int i, int j, int k, int l) {
        this.checkAndDropIfInvalid(level, i, j, k);
    }
    
    private boolean checkAndDropIfInvalid(LevelAccessor level, int i, int j, int k) {
        if (!this.canPlaceAt(level, i, j, k)) {
            // Drop first: it reads the block data before setBlockData clears the position to 0.
            dropBlockAsItem(level, i, j, k, level.getBlockData(i, j, k));
            level.setBlockData(i, j, k, 0);
            return false;
        }
    	return true;
    }
    
    @Override
    public int quantityDropped(int i, Random random) {
        return Items.Seeds.WHEAT_SEEDS;
    }
    
    @Override
    public int droppedCount(Random random) {
        return 0;
    }
    
    // removed once the block light level is above 11
    @Override
    public void randomTick(LevelAccessor level, int i, int j, int k, Random random) {
        if (level.getLightLevel(BlockType.Block, i, j, k) > 11) {
            dropBlockAsItem(level, i, j, k, level.getBlockData(i, j, k));
            level.setBlockData(i, j, k, 0);
        }
    }
    
    @Override
    public boolean canReplace(BlockGetter access, int i, int j, int k, int side) {
        Defaults material = access.getMaterial(i, j, k);
        // Side 1 is always replaceable, and the same material never is. Every other case defers to
        // the superclass.
        return side == 1 ? true : (material == blockMaterial ? false : super.canReplace(access, i, j, k, side));
    }
}
