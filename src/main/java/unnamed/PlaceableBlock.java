/*
 * A grass-material block whose placement check always allows placing.
 */
package unnamed;

public class PlaceableBlock extends Block
{
	protected PlaceableBlock(int id)
	{
    	super(id,Material.GRASS);
	}
	
	@Override
	public boolean shouldPlace(World world, int x, int y, int z, Entity entity)
	{
		return true;
	}
}
