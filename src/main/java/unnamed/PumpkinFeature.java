package unnamed;

import java.util.Random;

/**
 * One try: a pumpkin facing a random way, in air on grass.
 */
public class PumpkinFeature extends Feature {
	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		if(world.getBlockId(x, y, z) != 0 || world.getBlockId(x, y - 1, z) != Blocks.GRASS.id) {
			return false;
		}
		world.setBlockWithMetadata(x, y, z, Blocks.PUMPKIN.id, random.nextInt(4));
		return true;
	}
}
