package unnamed;

import java.util.Random;

/**
 * A vein of sand, started only in water, through the dirt and gravel of the bed.
 */
public class ScatterFeature extends PlantFeature {
	public ScatterFeature(int size) {
		super(Blocks.SAND.id, size);
	}

	@Override
	protected boolean canReplace(int id) {
		return id == Blocks.DIRT.id || id == Blocks.GRAVEL.id;
	}

	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		return world.getBlockMaterial(x, y, z) == Material.WATER && super.place(world, random, x, y, z);
	}
}
