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
    public ParticleOptions createBlockEntity(World world, int x, int y, int z) {
        return null;
    }
    
    @Override
    public boolean isFullCube() {
        return false;
    }
    
    // needs a full, non-air block below
    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        int idBelow = world.getBlockId(x, y - 1, z);
        // The id test runs first, so BLOCKS is never indexed for id 0.
        return idBelow != 0 && BlockStates.BLOCKS[idBelow].isFullCube() && world.getBlockMaterial(x, y - 1, z).isSupporting();
    }
    
    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        this.checkAndDropIfInvalid(world, x, y, z);
    }
    
    private boolean checkAndDropIfInvalid(World world, int x, int y, int z) {
        if (!this.canPlaceBlockAt(world, x, y, z)) {
            // Drop first: it reads the block data before setBlock clears the position to 0.
            dropBlockAsItem(world, x, y, z, world.getBlockData(x, y, z));
            world.setBlock(x, y, z, 0);
            return false;
        }
    	return true;
    }
    
    @Override
    public int idDropped(int data, Random random) {
        return Item.seeds.shiftedId;
    }
    
    @Override
    public int quantityDropped(Random random) {
        return 0;
    }
    
    // removed once the block light level is above 11
    @Override
    public void randomTick(World world, int x, int y, int z, Random random) {
        if (world.getLightLevel(BlockType.Block, x, y, z) > 11) {
            dropBlockAsItem(world, x, y, z, world.getBlockData(x, y, z));
            world.setBlock(x, y, z, 0);
        }
    }
    
    @Override
    public boolean shouldRenderFace(World world, int x, int y, int z, int side) {
        Material sideMaterial = world.getBlockMaterial(x, y, z);
        // Side 1 always shows, and a face against the same material never does. Every other case defers to
        // the superclass.
        return side == 1 ? true : (sideMaterial == material ? false : super.shouldRenderFace(world, x, y, z, side));
    }
}
