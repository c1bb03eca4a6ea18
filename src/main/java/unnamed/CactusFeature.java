package unnamed;

import java.util.Random;

/**
 * Ten tries within 7 blocks across and 3 up or down; each grows a cactus of 1 to 3 blocks from
 * sand into air, block by block while the cactus can stay.
 */
public class CactusFeature extends Feature {
	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		Block cactus = Block.blocksList[Plants.CACTUS.id];
		for(int i = 0; i < 10; ++i) {
			int px = x + random.nextInt(8) - random.nextInt(8);
			int py = y + random.nextInt(4) - random.nextInt(4);
			int pz = z + random.nextInt(8) - random.nextInt(8);
			if(world.getBlockId(px, py, pz) == 0 && world.getBlockId(px, py - 1, pz) == Blocks.SAND.id) {
				int height = 1 + random.nextInt(random.nextInt(3) + 1);
				for(int h = 0; h < height && world.getBlockId(px, py + h, pz) == 0 && cactus.canSurvive(world, px, py + h, pz); ++h) {
					world.setBlock(px, py + h, pz, cactus.id);
				}
			}
		}
		return true;
	}
}
