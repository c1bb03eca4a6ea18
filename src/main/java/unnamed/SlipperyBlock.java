package unnamed;

import java.util.Random;

public class SlipperyBlock extends BaseBlock
{
	public SlipperyBlock(int id, int texture)
	{
		super(id, texture, Material.ICE, false);
		slipperiness = 0.98F;
		setTickRandomly(true);
	}

	@Override
	public boolean shouldRenderFace(World world, int x, int y, int z,int side)
	{
		// asks the parent about the opposite side
		return super.shouldRenderFace(world, x, y, z, side ^ 1);
	}

	@Override
	public void onBlockRemoved(World world, int x, int y, int z)
	{
		Material material = world.getBlockMaterial(x, y - 1, z);
		// When the block below is supporting or can burn, this block's own position becomes fire.
		if (material.isSupporting() || material.canBurn())
		{
			world.setBlock(x, y, z, Block.FIRE.id);
		}
	}

	@Override
	public int quantityDropped(Random random)
	{
		return 0;
	}

	@Override
	public void randomTick(World world, int x, int y, int z, Random random)
	{
		// The threshold falls as this block's light opacity rises: opacity 3 needs a block light
		// above 8.
		if (world.getLightLevel(BlockType.Block, x, y, z) > 11 - Block.LIGHT_OPACITY[id])
		{
			dropBlockAsItem(world, x, y, z, world.getBlockData(x, y, z));
			world.setBlock(x, y, z, Block.SLIPPERY.id);
		}
	}
}
