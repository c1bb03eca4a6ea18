package unnamed;

import java.util.Random;

public class SlipperyBlock extends BaseBlock
{
	public SlipperyBlock(int i, int j)
	{
		super(i, j, Material.SLIPPERY, false);
		slipperiness = 0.98F;
		setTicksRandomly(true);
	}

	@Override
	public boolean shouldRenderFace(WorldAccess iblockaccess, int i, int j, int k,int l)
	{
		// asks the parent about the opposite side
		return super.shouldRenderFace(iblockaccess, i, j, k, 1 - l);
	}

	@Override
	public void updateTick(World world, int i, int j, int k)
	{
		Material material = world.getBlockStates(i, j - 1, k);
		// When the block below is replaceable or can burn, this block's own position becomes fire.
		if (material.isReplaceable() || material.canBurn())
		{
			world.addBlockEvent(i, j, k, Block.FIRE.blockId);
		}
	}

	@Override
	public int tickRate(Random random)
	{
		return 0;
	}

	@Override
	public void randomTick(World world, int i, int j, int k, Random random)
	{
		// The threshold falls as this block's light opacity rises: opacity 3 needs a spread chance
		// above 8.
		if (world.getFireSpreadChance(BlockType.Block, i, j, k) > 11 - Block.LIGHT_OPACITY[blockId])
		{
			spreadFire(world, i, j, k, world.getBlockData(i, j, k));
			world.addBlockEvent(i, j, k, Block.SLIPPERY.blockId);
		}
	}
}
