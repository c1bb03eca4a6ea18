package unnamed;

import java.util.Random;

/**
 * Scatters one kind of plant: 64 tries within 7 blocks across and 3 up or down, each into air
 * on the ground (grass, dirt or sand) where the plant can stay.
 */
public class FlowerFeature extends Feature {
	private final int blockId;

	public FlowerFeature(int blockId) {
		this.blockId = blockId;
	}

	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		for(int i = 0; i < 64; ++i) {
			int px = x + random.nextInt(8) - random.nextInt(8);
			int py = y + random.nextInt(4) - random.nextInt(4);
			int pz = z + random.nextInt(8) - random.nextInt(8);
			if(world.getBlockId(px, py, pz) == 0 && onGround(world, px, py, pz) && Block.blocksList[this.blockId].canSurvive(world, px, py, pz)) {
				world.setBlock(px, py, pz, this.blockId);
			}
		}
		return true;
	}

	static boolean onGround(World world, int x, int y, int z) {
		int below = world.getBlockId(x, y - 1, z);
		return below == Blocks.GRASS.id || below == Blocks.DIRT.id || below == Blocks.SAND.id;
	}
}
