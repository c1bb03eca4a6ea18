package unnamed;

import java.util.Random;

/**
 * Tall grass in a square of the given radius, kept inside the chunk whose origin it is given:
 * each air cell at the height over grass or dirt gets a tuft one time in two.
 */
public class TallGrassFeature extends Feature {
	private final int radius;
	private final int originX;
	private final int originZ;

	public TallGrassFeature(int radius, int originX, int originZ) {
		this.radius = radius;
		this.originX = originX;
		this.originZ = originZ;
	}

	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		boolean placed = false;
		for(int px = Math.max(x - this.radius, this.originX); px <= Math.min(x + this.radius, this.originX + 15); ++px) {
			for(int pz = Math.max(z - this.radius, this.originZ); pz <= Math.min(z + this.radius, this.originZ + 15); ++pz) {
				int below = world.getBlockId(px, y - 1, pz);
				if(world.getBlockId(px, y, pz) == 0 && (below == Blocks.GRASS.id || below == Blocks.DIRT.id) && random.nextBoolean()) {
					world.setBlock(px, y, pz, Plants.TALL_GRASS.id);
					placed = true;
				}
			}
		}
		return placed;
	}
}
