/*
 * Lays an ore vein along a random straight line through (x, y, z), carving a sphere of stone
 * around each of size + 1 evenly spaced points. For example, with size 16 the ends lie 2 blocks
 * either side of the origin across, and the spheres range from 0.5 to 1.5 blocks in radius.
 */
package unnamed;

import java.util.Random;

/**
 * An ore vein: a tube of about size blocks along a random line through the origin. Cells of
 * stone on the way become the ore, one in four the variant.
 */
public class PlantFeature extends Feature {
	private final int blockId;
	private final int variantId;
	private final int size;

	public PlantFeature(int blockId, int size) {
		this(blockId, blockId, size);
	}

	public PlantFeature(int blockId, int variantId, int size) {
		this.blockId = blockId;
		this.variantId = variantId;
		this.size = size;
	}

	/**
	 * Overridden by ScatterFeature to work in dirt and gravel instead of stone.
	 */
	protected boolean canReplace(int id) {
		return id == Blocks.STONE.id;
	}

	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		float angle = random.nextFloat() * (float)Math.PI;
		double x0 = x + MathUtil.sin(angle) * this.size / 8.0F;
		double x1 = x - MathUtil.sin(angle) * this.size / 8.0F;
		double z0 = z + MathUtil.cos(angle) * this.size / 8.0F;
		double z1 = z - MathUtil.cos(angle) * this.size / 8.0F;
		// Each end gets its own height from y - 2 to y, so the vein may slope down by up to two
		// blocks.
		double y0 = y + random.nextInt(3) - 2;
		double y1 = y + random.nextInt(3) - 2;
		for(int i = 0; i <= this.size; ++i) {
			double cx = x0 + (x1 - x0) * i / this.size;
			double cy = y0 + (y1 - y0) * i / this.size;
			double cz = z0 + (z1 - z0) * i / this.size;
			// Thickest mid-way along the line.
			double radius = ((MathUtil.sin(i * (float)Math.PI / this.size) + 1.0F) * random.nextDouble() * this.size / 16.0 + 1.0) / 2.0;
			for(int bx = MathUtil.floor(cx - radius); bx <= MathUtil.floor(cx + radius); ++bx) {
				for(int by = MathUtil.floor(cy - radius); by <= MathUtil.floor(cy + radius); ++by) {
					for(int bz = MathUtil.floor(cz - radius); bz <= MathUtil.floor(cz + radius); ++bz) {
						double dx = (bx + 0.5 - cx) / radius, dy = (by + 0.5 - cy) / radius, dz = (bz + 0.5 - cz) / radius;
						// The test uses the cell's current id, so ore placed by an earlier sphere
						// is left alone unless the ore is itself stone.
						if(dx * dx + dy * dy + dz * dz < 1.0 && this.canReplace(world.getBlockId(bx, by, bz))) {
							// With the two-argument constructor, variantId equals blockId, so
							// every cell gets the same block.
							world.setBlock(bx, by, bz, random.nextInt(4) == 0 ? this.variantId : this.blockId);
						}
					}
				}
			}
		}
		return true;
	}
}
