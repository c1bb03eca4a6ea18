/*
 * Turns itself into one of three infused blocks when a player uses the matching orb on it,
 * consuming that orb and playing an infuse sound pitched 1.0, 0.7 or 0.3 by tier. It also sets
 * touching entities alight, and is neither opaque nor a full cube.
 */
package unnamed;

import java.util.Random;

public class InfusionBlock extends BlockWithEntity
{

	int ticksPerUpdate = 1;

	public InfusionBlock(int id, int texture, int opacity)
	{
		super(id, texture, opacity);
	}
	
	@Override
	public ParticleOptions createBlockEntity(World world, int x, int y, int z)
	{
		return null;
	}
	
	@Override
	public boolean isOpaque()
	{
		return false;
	}

	@Override
	public boolean isFullCube()
	{
		return false;
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z)
	{
		return true;
	}

	@Override
	public void onEntityCollision(World world, int x, int y, int z, Entity entity)
	{
        if (entity instanceof Entity)
        {
        	// Only entities that are not already burning are ignited, so touching the block does
        	// not reset a burning entity's timer to 20.
        	if (entity.fireTicks <= 0)
        	{
        		entity.fireTicks = 20;
        		entity.igniteEntity(1);
        	}
        }
    }

	@Override
	public boolean onInteract(World world, int x, int y, int z, Entity player)
	{
		// The entity is cast to a player without a check, and an empty hand returns false.
		ItemStack stack = ((EntityPlayer) player).inventory.getSelectedItem();
		if (stack == null)
			return false;
		if (stack.id == PrimaryOrbs.ORB_1.id)
		{
			world.setBlock(x, y, z, Block.infused1.id);
			((EntityPlayer) player).inventory.consumeItem(PrimaryOrbs.ORB_1.id);
			world.playSound(x+.5f, y+.5f, z+.5f, "ext.infuse", 1.0f, 1.0f);
		}
		else if (stack.id == SecondaryOrbs.ORB_2.id)
		{
			world.setBlock(x, y, z, Block.infused2.id);
			((EntityPlayer) player).inventory.consumeItem(SecondaryOrbs.ORB_2.id);
			world.playSound(x+.5f, y+.5f, z+.5f, "ext.infuse", 1.0f, .7f);
		}
		else if (stack.id == TertiaryOrbs.ORB_3.id)
		{
			world.setBlock(x, y, z, Block.infused3.id);
			((EntityPlayer) player).inventory.consumeItem(TertiaryOrbs.ORB_3.id);
			world.playSound(x+.5f, y+.5f, z+.5f, "ext.infuse", 1.0f, .3f);
		}
		// Any held item returns true, even one that matches no orb and changes nothing.
		return true;
	}

	@Override
	public void animateTick(World world, int x, int y, int z, Random random)
	{
	}

}
