package unnamed;

import java.util.Random;

public class InfusionBlock extends BlockWithEntity
{

	int ticksPerUpdate = 1;

	public InfusionBlock(int i, int j, int k)
	{
		super(i, j, k);
	}
	
	@Override
	public ParticleOptions createBlockEntity(World world, int i, int j, int k)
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
	public boolean canPlaceBlockAt(World world, int i, int j, int k)
	{
		return true;
	}

	@Override
	public void onEntityCollision(World world, int i, int j, int k, Entity s)
	{
        if (s instanceof Entity)
        {
        	Entity e = (Entity)s;
        	// Only an entity that is not already burning is set to 20 ticks, so repeated
        	// collisions don't keep resetting a burn.
        	if (e.fireTicks <= 0)
        	{
        		e.fireTicks = 20;
        		e.igniteEntity(1);
        	}
        }
    }

	@Override
	public boolean onInteract(World world, int i, int j, int k, Entity entityhuman)
	{
		ItemStack itemstack = ((EntityPlayer) entityhuman).inventory.getSelectedItem();
		if (itemstack == null)
			return false;
		// Each orb sets its own block id (117, 118, 119) and plays the sound at a lower pitch.
		if (itemstack.id == PrimaryOrbs.ORB_1.blockId)
		{
			world.addBlockEvent(i, j, k, 117);
			((EntityPlayer) entityhuman).inventory.damageItem(PrimaryOrbs.ORB_1.blockId);
			world.playSound(i+.5f, j+.5f, k+.5f, "ext.infuse", 1.0f, 1.0f);
		}
		else if (itemstack.id == SecondaryOrbs.ORB_2.blockId)
		{
			world.addBlockEvent(i, j, k, 118);
			((EntityPlayer) entityhuman).inventory.damageItem(SecondaryOrbs.ORB_2.blockId);
			world.playSound(i+.5f, j+.5f, k+.5f, "ext.infuse", 1.0f, .7f);
		}
		else if (itemstack.id == TertiaryOrbs.ORB_3.blockId)
		{
			world.addBlockEvent(i, j, k, 119);
			((EntityPlayer) entityhuman).inventory.damageItem(TertiaryOrbs.ORB_3.blockId);
			world.playSound(i+.5f, j+.5f, k+.5f, "ext.infuse", 1.0f, .3f);
		}
		// Any held item returns true, even one matching no orb; only an empty hand returns false.
		return true;
	}

	@Override
	public void animateTick(World world, int i, int j, int k, Random random)
	{
	}

}
