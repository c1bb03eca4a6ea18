package unnamed;

abstract public class TransparentBlock extends Block implements Tickable  {

	public TransparentBlock(World world){
		super(world);
	}

    // Full brightness when standing on a base block, otherwise slightly darker than the surroundings
    @Override
    protected float getBrightness(int x, int y, int z) {
        return LightUtil.blockAt(x, y - 1, z) == Blocks.Type.BASE ? 10.0F : LightUtil.brightnessAt(x, y, z) - 0.5F;
    }

	@Override
	public void onEntityCollision(Entity entity) {
		super.onEntityCollision(entity);
	}
	
	@Override
	public void onEntityStepped(Entity entity) {
		super.onEntityStepped(entity);
	}

    @Override
    public boolean shouldSideBeRendered() {
    	// Uses the bottom of the bounds rather than the entity position for height, so the cell
    	// checked is the one the block sits in.
    	int x = MathUtil.floor(posX);
    	int y = MathUtil.floor(Bounds.minY);
    	int z = MathUtil.floor(posZ);
        // Sides render only above a base block with light level 9 or more, and only when the
        // parent check also agrees.
        return LightUtil.blockAt(x, y - 1, z) == Blocks.Type.BASE && LightUtil.lightLevelAt(x, y, z) > 8 && super.shouldSideBeRendered();
    }
	
	@Override
    public int getTickRate() {
        return 120;
    }
}
