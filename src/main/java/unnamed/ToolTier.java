/*
 * A tier that can harvest any block, is not handheld, and reports the largest values its types
 * allow: Integer.MAX_VALUE for use duration and entity damage, and positive infinity for block
 * strength.
 */
package unnamed;

public class ToolTier extends SpawnTier
{
    public ToolTier(int id, int tier)
    {
    	super(id, tier);
    }
    
    @Override
    public boolean canHarvestBlock(Block block)
    {
        return true;
    }
    
    @Override
    public int getUseDuration()
    {
    	return Integer.MAX_VALUE;
    }

    @Override
    public int getDamageVsEntity(Entity entity)
    {
        return Integer.MAX_VALUE;
    }

    @Override
    public float getStrengthVsBlock(ItemStack stack, Block block)
    {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public boolean isHandheld()
    {
        return false;
    }
    
    
}
