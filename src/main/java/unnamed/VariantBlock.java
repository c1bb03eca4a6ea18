/*
 * A grass-material block with base texture 59 that picks a texture for each face and resets the
 * state of any entity that interacts with it.
 */
package unnamed;

public class VariantBlock extends Block {
    protected VariantBlock(int id) {
    	super(id,Material.GRASS);
        texture = 59;
    }
	@Override
	public int getTextureForSide(int side) {
        // Face 1 gives 43, faces 2 and 4 give 60, face 0 defers to floor, others 59.
        return side == 1 ? (texture - 16) : 
        	   (side == 0 ? Block.floor.getTextureForSide(0) : (side == 2 || side == 4 ? texture + 1 : texture));
    }
    @Override
    public boolean onInteract(World world, int x, int y, int z, Entity entity) {
    	// Every interaction resets the entity and returns true, whatever the entity holds.
    	entity.resetState();
    	return true;
    }
}
