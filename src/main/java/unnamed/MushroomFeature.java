package unnamed;

import java.util.Random;

/**
 * A patch of brown or red mushrooms, whichever the first draw picks.
 */
public class MushroomFeature extends Feature {
	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		int id = random.nextBoolean() ? Plants.BROWN_MUSHROOM.id : Blocks.RED_MUSHROOM.id;
		return new FlowerFeature(id).place(world, random, x, y, z);
	}
}
