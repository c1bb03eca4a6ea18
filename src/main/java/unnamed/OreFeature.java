package unnamed;

import java.util.Random;

/**
 * A spring: the liquid goes into a stone wall cell, with stone above and below, that has stone on
 * three sides and air on the fourth.
 */
public class OreFeature extends Feature {
	private final int liquidId;

	public OreFeature(int liquidId) {
		this.liquidId = liquidId;
	}

	@Override
	public boolean place(World world, Random random, int x, int y, int z) {
		int stone = Blocks.STONE.id;
		if(world.getBlockId(x, y + 1, z) != stone || world.getBlockId(x, y - 1, z) != stone) {
			return false;
		}
		int here = world.getBlockId(x, y, z);
		if(here != 0 && here != stone) {
			return false;
		}
		int stoneSides = 0;
		int airSides = 0;
		int[][] sides = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
		for(int[] side : sides) {
			int id = world.getBlockId(x + side[0], y, z + side[1]);
			if(id == stone) {
				++stoneSides;
			} else if(id == 0) {
				++airSides;
			}
		}
		if(stoneSides != 3 || airSides != 1) {
			return false;
		}
		world.setBlock(x, y, z, this.liquidId);
		return true;
	}
}
