package unnamed;

public class VariantBlock extends Block {
    protected VariantBlock(int i) {
    	super(i,Material.GRASS);
        texture = 59;
    }
	@Override
	public int getTextureForSide(int i) {
        // Face 1 gives 43, faces 2 and 4 give 60, face 0 defers to VARIANT_SOURCE, others 59.
        return i == 1 ? (texture - 16) : 
        	   (i == 0 ? Block.VARIANT_SOURCE.getTextureForSide(0) : (i == 2 || i == 4 ? texture + 1 : texture));
    }
    @Override
    public boolean onInteract(World world, int i, int j, int k, Entity entityhuman) {
    	entityhuman.resetState();
    	return true;
    }
}
