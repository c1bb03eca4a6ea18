package unnamed;

import java.util.Random;

/**
 * A tall tree with a 2 x 2 trunk on grass or dirt and a wide round crown. A special one grows
 * taller, from the big logs and leaves.
 */
public class MegaTreeFeature extends Feature {
	private boolean special = false;

	public MegaTreeFeature setSpecial(boolean special) {
		this.special = special;
		return this;
	}

	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		int height = random.nextInt(8) + (this.special ? 20 : 12);
		if(y < 1 || y + height + 2 > 128) {
			return false;
		}
		for(int dx = 0; dx < 2; ++dx) {
			for(int dz = 0; dz < 2; ++dz) {
				int ground = world.getBlockId(x + dx, y - 1, z + dz);
				if(ground != Blocks.GRASS.id && ground != Blocks.DIRT.id) {
					return false;
				}
				for(int dy = 0; dy < height; ++dy) {
					if(world.getBlockId(x + dx, y + dy, z + dz) != 0) {
						return false;
					}
				}
			}
		}
		int log = this.special ? Blocks.BIG_LOG.id : Block.LOG.id;
		int leaves = this.special ? Blocks.BIG_LEAVES.id : Block.LEAVES.id;
		// The crown's radius is 3 over the top four trunk blocks and 2 in the two layers above.
		for(int ly = y + height - 4; ly <= y + height + 1; ++ly) {
			int radius = ly >= y + height ? 2 : 3;
			for(int dx = -radius; dx <= radius + 1; ++dx) {
				for(int dz = -radius; dz <= radius + 1; ++dz) {
					double ox = dx - 0.5, oz = dz - 0.5;
					if(ox * ox + oz * oz <= radius * radius + 1 && world.getBlockId(x + dx, ly, z + dz) == 0) {
						world.setBlock(x + dx, ly, z + dz, leaves);
					}
				}
			}
		}
		for(int dx = 0; dx < 2; ++dx) {
			for(int dz = 0; dz < 2; ++dz) {
				world.setBlock(x + dx, y - 1, z + dz, Blocks.DIRT.id);
				for(int dy = 0; dy < height; ++dy) {
					world.setBlock(x + dx, y + dy, z + dz, log);
				}
			}
		}
		return true;
	}
}
