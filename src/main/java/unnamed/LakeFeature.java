package unnamed;

import java.util.Random;

/**
 * A water lake in a 16 x 8 x 16 box centred on the origin, carved from 4 to 7 overlapping
 * ellipsoids: water in the lower four layers, air above. It is not made where the rim above the
 * water is liquid or the rim below it is not solid.
 */
public class LakeFeature extends Feature {
	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		x -= 8;
		z -= 8;
		while(y > 5 && world.getBlockId(x, y, z) == 0) {
			--y;
		}
		if(y <= 4) {
			return false;
		}
		y -= 4;
		boolean[] hole = new boolean[2048];
		int blobs = random.nextInt(4) + 4;
		for(int b = 0; b < blobs; ++b) {
			double sx = random.nextDouble() * 6.0 + 3.0;
			double sy = random.nextDouble() * 4.0 + 2.0;
			double sz = random.nextDouble() * 6.0 + 3.0;
			double cx = random.nextDouble() * (16.0 - sx - 2.0) + 1.0 + sx / 2.0;
			double cy = random.nextDouble() * (8.0 - sy - 4.0) + 2.0 + sy / 2.0;
			double cz = random.nextDouble() * (16.0 - sz - 2.0) + 1.0 + sz / 2.0;
			for(int i = 1; i < 15; ++i) {
				for(int k = 1; k < 15; ++k) {
					for(int j = 1; j < 7; ++j) {
						double dx = (i - cx) / (sx / 2.0), dy = (j - cy) / (sy / 2.0), dz = (k - cz) / (sz / 2.0);
						if(dx * dx + dy * dy + dz * dz < 1.0) {
							hole[(i * 16 + k) * 8 + j] = true;
						}
					}
				}
			}
		}
		for(int i = 0; i < 16; ++i) {
			for(int k = 0; k < 16; ++k) {
				for(int j = 0; j < 8; ++j) {
					if(!hole[(i * 16 + k) * 8 + j] && isRim(hole, i, j, k)) {
						Material material = world.getBlockMaterial(x + i, y + j, z + k);
						if(j >= 4 && (material == Material.WATER || material == Material.LAVA)) {
							return false;
						}
						if(j < 4 && !material.isSolid() && world.getBlockId(x + i, y + j, z + k) != Blocks.WATER.id) {
							return false;
						}
					}
				}
			}
		}
		for(int i = 0; i < 16; ++i) {
			for(int k = 0; k < 16; ++k) {
				for(int j = 0; j < 8; ++j) {
					if(hole[(i * 16 + k) * 8 + j]) {
						world.setBlock(x + i, y + j, z + k, j >= 4 ? 0 : Blocks.WATER.id);
					}
				}
			}
		}
		// Dirt laid bare above the water turns to grass.
		for(int i = 0; i < 16; ++i) {
			for(int k = 0; k < 16; ++k) {
				for(int j = 4; j < 8; ++j) {
					if(hole[(i * 16 + k) * 8 + j] && world.getBlockId(x + i, y + j - 1, z + k) == Blocks.DIRT.id) {
						world.setBlock(x + i, y + j - 1, z + k, Blocks.GRASS.id);
					}
				}
			}
		}
		return true;
	}

	private static boolean isRim(boolean[] hole, int i, int j, int k) {
		return i < 15 && hole[((i + 1) * 16 + k) * 8 + j] || i > 0 && hole[((i - 1) * 16 + k) * 8 + j]
				|| k < 15 && hole[(i * 16 + k + 1) * 8 + j] || k > 0 && hole[(i * 16 + k - 1) * 8 + j]
				|| j < 7 && hole[(i * 16 + k) * 8 + j + 1] || j > 0 && hole[(i * 16 + k) * 8 + j - 1];
	}
}
