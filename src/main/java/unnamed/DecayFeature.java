/*
 * Defines an ice-material block that, when removed, notifies every position in the 5×5×5 cube
 * around it of a block change, passing that position's current block id.
 */
package unnamed;

public class DecayFeature extends Block
{
	protected DecayFeature(int id)
	{
		super(id, Material.ICE);
		texture = 48;
	}
	
	@Override
	public void onBlockAdded(World world, int x, int y, int z)
	{
		int range = 2;

		// Scans the surrounding blocks; the result is not used.
		for(int bx = x - range; bx <= x + range; ++bx)
		{
			for(int by = y - range; by <= y + range; ++by)
			{
				for(int bz = z - range; bz <= z + range; ++bz)
				{
					if(world.getBlockMaterial(bx, by, bz) == Material.WOOD)
					{
						;
					}
				}
			}
		}
	}
	
	@Override
	public void onBlockRemoved(World world, int x, int y, int z)
	{
		// With a range of 2, each axis spans x-2 to x+2, giving 125 positions, including the
		// removed block's own spot.
		int range = 2;

		for(int bx = x - range; bx <= x + range; ++bx)
		{
			for(int by = y - range; by <= y + range; ++by)
			{
				for(int bz = z - range; bz <= z + range; ++bz)
				{
					world.notifyBlockChange(bx, by, bz, world.getBlockId(bx, by, bz));
				}
			}
		}
	}
}
