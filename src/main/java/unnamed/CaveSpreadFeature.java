package unnamed;

public class CaveSpreadFeature extends BaseBlock {
	public CaveSpreadFeature(int id, int texture, Material material) {
		super(id, texture, material, false);
	}

	// Clears the block at pos and recursively spreads to every neighbouring cave block.
	public void fillConnected(World world, Placement pos) {
		// Clearing first is what ends the spread: a cleared block no longer has this id, so
		// it is never visited twice.
		world.setBlock((int) pos.x, (int) pos.y, (int) pos.z,0 );

		// step is only -1 or +1, so only the six face neighbours are reached, never diagonals.
		for (int step = -1; step <= 1; step+=2) {
			if (world.getBlockId((int) pos.x + step, (int) pos.y, (int) pos.z) == id) {
				fillConnected(world, (pos.offset(step, 0L,0L)));
			}
		}
		for (int step = -1; step <= 1; step+=2) {
			if (world.getBlockId((int) pos.x, (int) pos.y + step, (int) pos.z) == id) {
				fillConnected(world, (pos.offset(0L, step,0L)));
			}
		}
		for (int step = -1; step <= 1; step+=2) {
			if (world.getBlockId((int) pos.x, (int) pos.y, (int) pos.z + step) == id) {
				fillConnected(world, (pos.offset(0L, 0L,step)));
			}
		}
	}
}
