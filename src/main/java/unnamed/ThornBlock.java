/*
 * A see-through block that ticks randomly, hurts entities that touch it, and keeps an attachment
 * direction in its metadata. On a random tick with metadata 0, it stores the value from
 * PowerWire.attachment. When a neighbour changes, metadata 1 to 5 names the neighbour that must
 * stay solid; if that neighbour is not solid, the block drops an item and its metadata returns to
 * 0. canPlaceBlockAt returns true here, so checkCanStay lets the block stay.
 */
package unnamed;

import java.util.Random;

public class ThornBlock extends Block
{
	/**
	 * Value returned by getPower; the constructor sets it to 0, replacing this initial 1.
	 */
	int power = 1;
	
	public ThornBlock(int id, int texture, int data)
	{
		super(id, texture, Material.DIRT);
		// Random ticks drive updateTick and so the attachment done in spawnThorn.
		this.setTickRandomly(true);
		this.power = 0;
	}
	
	@Override
	public boolean isOpaque()
	{
		return false;
	}
	
	@Override
	public boolean isSideVisible()
	{
		return true;
	}
	
	@Override
	public int getPower()
	{
		return power;
	}
	
	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z)
	{
		return true;
	}
	
	@Override
	public void updateTick(World world, int x, int y, int z, Random random)
	{
		super.updateTick(world, x, y, z, random);
		// metadata zero: spawn a thorn
		if (world.getBlockData(x, y, z) == 0)
		{
			spawnThorn(world, x, y, z);
		}
	}
	
	@Override
	public AABB getCollisionBoundingBox(World world, int x, int y, int z)
	{
		float inset = 0.0625F;
		// Inset by 1/16 on the four sides and the top, flush at the bottom; at x=3 the box spans
		// 3.0625 to 3.9375.
		return AABB.getBoundingBox(x + inset, y, z + inset, (1 + x) - inset, (y + 1) - inset, (z + 1) - inset);
	}
	
	@Override
	public AABB getSelectionBoundingBox(World world, int x, int y, int z)
	{
		float inset = 0.0625F;
		// Same side insets as the collision box, but the top reaches the full y + 1.
		return AABB.getBoundingBox(x + inset, y, z + inset, (1 + x) - inset, (y + 1), (z + 1) - inset);
	}
	
	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId)
	{
		// checkCanStay drops and clears the block when placement is refused, and returns false so
		// the support checks below are skipped.
		if (checkCanStay(world, x, y, z))
		{
			int data = world.getBlockData(x, y, z);
			// Metadata 1 needs a solid block at x-1, 2 at x+1, 3 at z-1, 4 at z+1 and 5 at y-1;
			// metadata 0 or any other value never sets this flag.
			boolean unsupported = false;
			if (!world.isSolid(x - 1, y, z) && data == 1)
			{
				unsupported = true;
			}
			if (!world.isSolid(x + 1, y, z) && data == 2)
			{
				unsupported = true;
			}
			if (!world.isSolid(x, y, z - 1) && data == 3)
			{
				unsupported = true;
			}
			if (!world.isSolid(x, y, z + 1) && data == 4)
			{
				unsupported = true;
			}
			if (!world.isSolid(x, y - 1, z) && data == 5)
			{
				unsupported = true;
			}
			if (unsupported)
			{
				// The item is dropped with the current metadata before that metadata is reset to
				// 0, the value updateTick treats as unattached.
				this.dropBlockAsItem(world, x, y, z, world.getBlockData(x, y, z));
				world.setBlockData(x, y, z, 0);
			}
		}
	}
	
	/** Grows the thorn onto its first solid neighbour, with the metadata values of onNeighborBlockChange. */
	private void spawnThorn(World world, int x, int y, int z)
	{
		world.setBlockData(x, y, z, PowerWire.attachment(world, x, y, z));
	}
	
	private boolean checkCanStay(World world, int x, int y, int z)
	{
		if (!this.canPlaceBlockAt(world, x, y, z))
		{
			this.dropBlockAsItem(world, x, y, z, world.getBlockData(x, y, z));
			world.setBlockData(x, y, z, 0);
			return false;
		}
		else
		{
			return true;
		}
	}
	
	@Override
	public void animateTick(World world, int x, int y, int z, Random random)
	{
	}
	
	@Override
	public void onEntityCollision(World world, int x, int y, int z, Entity entity)
	{
		// Entities of type ItemShears are left untouched; every other entity is hurt.
		if (entity instanceof ItemShears)
		{
			// nothing
		}
		else
		{
			// No damage source is passed, and hurtTime is set to 300 after the attack.
			entity.attackEntityFrom(null, 5);
			entity.hurtTime = 300;
		}
		
	}
	
}
