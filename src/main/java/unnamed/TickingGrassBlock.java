package unnamed;

import java.util.Random;

public class TickingGrassBlock extends Block {
    
    protected TickingGrassBlock(int id, int texture) {
        super(id, texture, Material.CARPET);
        // Only one eighth of a block tall (0.125).
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
        // Random ticks are what run the light check in randomTick.
        this.setTickRandomly(true);
    }
    
    @Override
    public ParticleOptions createBlockEntity(World level0, int i, int j, int k) {
        return null;
    }
    
    @Override
    public boolean isFullCube() {
        return false;
    }
    
    // needs a full, non-air block below
    @Override
    public boolean canPlaceBlockAt(World level, int i, int j, int k) {
        int i2 = level.getBlockId(i, j - 1, k);
        // The id test runs first, so BLOCKS is never indexed for id 0.
        return i2 != 0 && BlockStates.BLOCKS[i2].isFullCube() && level.getMaterial(i, j - 1, k).isReplaceable();
    }
    
    @Override
    public void onNeighborBlockChange(World level, int i, int j, int k, int l) {
        this.checkAndDropIfInvalid(level, i, j, k);
    }
    
    private boolean checkAndDropIfInvalid(World level, int i, int j, int k) {
        if (!this.canPlaceBlockAt(level, i, j, k)) {
            // Drop first: it reads the block data before setBlock clears the position to 0.
            dropBlockAsItem(level, i, j, k, level.getBlockData(i, j, k));
            level.setBlock(i, j, k, 0);
            return false;
        }
    	return true;
    }
    
    @Override
    public int idDropped(int i, Random random) {
        return Item.seeds.shiftedId;
    }
    
    @Override
    public int quantityDropped(Random random) {
        return 0;
    }
    
    // removed once the block light level is above 11
    @Override
    public void randomTick(World level, int i, int j, int k, Random random) {
        if (level.getLightLevel(BlockType.Block, i, j, k) > 11) {
            dropBlockAsItem(level, i, j, k, level.getBlockData(i, j, k));
            level.setBlock(i, j, k, 0);
        }
    }
    
    @Override
    public boolean shouldRenderFace(World access, int i, int j, int k, int side) {
        Material material = access.getMaterial(i, j, k);
        // Side 1 is always replaceable, and the same material never is. Every other case defers to
        // the superclass.
        return side == 1 ? true : (material == blockMaterial ? false : super.shouldRenderFace(access, i, j, k, side));
    }
}
