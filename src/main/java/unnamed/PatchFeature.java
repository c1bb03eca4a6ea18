package unnamed;

import java.util.Random;

/**
 * Sinks through air and leaves to the ground, then four tries within 7 blocks across and 3 up or
 * down put the plant in air on the ground where it can stay.
 */
public class PatchFeature extends Feature {
	private final int blockId;

	public PatchFeature(int blockId) {
		this.blockId = blockId;
	}

	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		while(y > 0 && (world.getBlockId(x, y, z) == 0 || world.getBlockId(x, y, z) == Block.LEAVES.id)) {
			--y;
		}
		for(int i = 0; i < 4; ++i) {
			int px = x + random.nextInt(8) - random.nextInt(8);
			int py = y + random.nextInt(4) - random.nextInt(4);
			int pz = z + random.nextInt(8) - random.nextInt(8);
			if(world.getBlockId(px, py, pz) == 0 && FlowerFeature.onGround(world, px, py, pz) && Block.blocksList[this.blockId].canSurvive(world, px, py, pz)) {
				world.setBlock(px, py, pz, this.blockId);
			}
		}
		return true;
	}
}
