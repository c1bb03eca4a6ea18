/*
 * An item that, when used on an air cell whose block data is 0, places a block matched to this
 * item, plays its tune there and spends one from the stack.
 */
package unnamed;

public class ClusterFeature extends Item
{
    private String tuneName;

    public ClusterFeature(int id, String name)
    {
    	super(id);
    	tuneName = name;

        this.maxDamage = 1;
    }
    
    @Override
    public boolean onItemUse(ItemStack stack, Entity entity, World level, int x, int y, int z, int side)
    {
    	if(level.getBlockId(x, y, z) != Block.AIR.id)
    		return false;
    	if(level.getBlockData(x, y, z) != 0)
    		return false;
    	
    	// The placed block id is this item's shiftedId offset from recordLemuria's, plus one.
    	level.setBlock(x, y, z, this.shiftedId - Item.recordLemuria.shiftedId + 1);
    	
    	level.playTune(tuneName, x, y, z);
    	stack.count--;
        return true;
    }
}
