package unnamed;

abstract public class TransparentBlock extends ItemShears implements Tickable  {

	public TransparentBlock(World world){
		super(world);
	}

    // Full brightness when standing on a base block, otherwise slightly darker than the surroundings
    @Override
    protected float getBlockPreference(int x, int y, int z) {
        return level.blockAt(x, y - 1, z) == Blocks.Type.BASE ? 10.0F : level.getBrightness(x, y, z) - 0.5F;
    }

    @Override
    public boolean canSpawnHere() {
    	// Uses the bottom of the bounds rather than the entity position for height, so the cell
    	// checked is the one the mob stands in.
    	int x = MathUtil.floor(this.x);
    	int y = MathUtil.floor(bounds.minY);
    	int z = MathUtil.floor(this.z);
        // Spawns only above a base block with light level 9 or more, and only when the
        // parent check also agrees.
        return level.blockAt(x, y - 1, z) == Blocks.Type.BASE && level.getLightLevel(x, y, z) > 8 && super.canSpawnHere();
    }
	
	@Override
    public int getTickRate() {
        return 120;
    }
}
