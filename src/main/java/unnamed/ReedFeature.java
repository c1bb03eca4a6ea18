package unnamed;

import java.util.Random;

/**
 * Twenty tries within 3 blocks across: where air stands on ground that touches water, a column
 * of 2 to 4 of the block grows while it can stay.
 */
public class ReedFeature extends Feature {
	private final int blockId;

	public ReedFeature(int blockId) {
		this.blockId = blockId;
	}

	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		Block block = Block.blocksList[this.blockId];
		for(int i = 0; i < 20; ++i) {
			int px = x + random.nextInt(4) - random.nextInt(4);
			int pz = z + random.nextInt(4) - random.nextInt(4);
			if(world.getBlockId(px, y, pz) == 0 && FlowerFeature.onGround(world, px, y, pz) && (isWater(world, px - 1, y - 1, pz) || isWater(world, px + 1, y - 1, pz) || isWater(world, px, y - 1, pz - 1) || isWater(world, px, y - 1, pz + 1))) {
				int height = 2 + random.nextInt(random.nextInt(3) + 1);
				for(int h = 0; h < height && world.getBlockId(px, y + h, pz) == 0 && block.canSurvive(world, px, y + h, pz); ++h) {
					world.setBlock(px, y + h, pz, this.blockId);
				}
			}
		}
		return true;
	}

	private static boolean isWater(World world, int x, int y, int z) {
		return world.getBlockMaterial(x, y, z) == Material.WATER;
	}
}
