package unnamed;

import java.util.Random;

public class SlipperyBlock extends BaseBlock
{
	public SlipperyBlock(int i, int j)
	{
		super(i, j, Material.SLIPPERY, false);
		slipperiness = 0.98F;
		setTickRandomly(true);
	}

	@Override
	public boolean shouldRenderFace(World iblockaccess, int i, int j, int k,int l)
	{
		// asks the parent about the opposite side
		return super.shouldRenderFace(iblockaccess, i, j, k, l ^ 1);
	}

	@Override
	public void onBlockRemoved(World world, int i, int j, int k)
	{
		Material material = world.getMaterial(i, j - 1, k);
		// When the block below is replaceable or can burn, this block's own position becomes fire.
		if (material.isReplaceable() || material.canBurn())
		{
			world.addBlockEvent(i, j, k, Block.FIRE.blockId);
		}
	}

	@Override
	public int quantityDropped(Random random)
	{
		return 0;
	}

	@Override
	public void randomTick(World world, int i, int j, int k, Random random)
	{
		// The threshold falls as this block's light opacity rises: opacity 3 needs a block light
		// above 8.
		if (world.getLightLevel(BlockType.Block, i, j, k) > 11 - Block.LIGHT_OPACITY[blockId])
		{
			dropBlockAsItem(world, i, j, k, world.getBlockData(i, j, k));
			world.addBlockEvent(i, j, k, Block.SLIPPERY.blockId);
		}
	}
}
