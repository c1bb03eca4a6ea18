package unnamed;

import java.util.Random;

// Holds the noise fields, the wall decor enum, and the helpers that choose and place wall decorations.
public class RoomDecorGenerator implements LevelGenerator {

	private final NoiseGenerator noiseOne, noiseTwo, noiseThree;

	private enum WallDecor { None, Door, PinkGlass, BlueGlass, LimeGlass, BlackGlass, WhiteGlass, Doorless, PlateDecor;
		public static WallDecor[] copyValues() { return (WallDecor[]) WallDecor.values().clone(); }
		public static WallDecor fromName(String name) { return Enum.valueOf(WallDecor.class, name); } }

	public RoomDecorGenerator(Random rnd) {
		noiseOne = new NoiseGenerator(rnd);
		noiseTwo = new NoiseGenerator(rnd);
		noiseThree = new NoiseGenerator(rnd);
	}

	@Override
	public float getScale() { return 1f; }

	// Maps a noise sample, folded into [0, 1], onto a decoration.
	private WallDecor pickDecor(int x, int y, int z, int j) {
		double t = noiseTwo.noise((x * 5436345 + y * -12416265) / 634d,
				(z * 4256285 + j * -82344232) / 634d);
		// Folding example: -1.25 becomes 1.25, then 0.25, which gives Door. Exactly 1.0 is kept
		// and falls through to Door.
		if (t < 0d)
			t = -t;
		if (t > 1d)
			t = t % 1d;
		if (t < 0.3d) {
			return WallDecor.Door;
		} else if (t < 0.4d) {
			return WallDecor.BlackGlass;
		} else if (t < 0.5d) {
			return WallDecor.WhiteGlass;
		} else if (t < 0.6d) {
			return WallDecor.BlueGlass;
		} else if (t < 0.7d) {
			return WallDecor.LimeGlass;
		} else if (t < 0.8d) {
			return WallDecor.PlateDecor;
		} else if (t < 0.9d) {
			return WallDecor.Doorless;
		}
		// Values of 0.9 and above give Door as well, so Door covers 40% of the range.
		return WallDecor.Door;
	}

	private void doNothing() { }

	// One decoration for each of the four sides.
	private WallDecor[] decorsAt(int x, int y, int z) {
		// The side index is passed as j so each side samples a different noise point.
		return new WallDecor[] { pickDecor(x, y, z, 0), pickDecor(x, y, z, 1), pickDecor(x, y, z, 2), pickDecor(x, y, z, 3) };
	}

	private boolean canPlaceDecor(World l, int x, int y, int z) {
		int id = l.getBlockId(x, y, z);
		// Id 0 is rejected before the Block.blocks lookup.
		if (id == 0)
			return false;
		Block b = Block.blocks[id];
		return b.isOpaque() && b.isSolid() && b.isFullBlock();
	}

	private boolean hasFreeSpace(World level, int x, int y, int z) {
		int freeSpaceNeeded = 16*16;
		// Returns false as soon as 256 placeable blocks are counted in an 8-high, 15×15 area
		// starting at chunk corner (x*16, z*16); true only when fewer exist.
		for (int j = 0; j < 8; ++j)
			for (int k = 0; k < 15; ++k)
				for (int m = 0; m < 15; ++m)
					if (canPlaceDecor(level, x * 16 + k, y + j, z * 16 + m))
						if (--freeSpaceNeeded == 0)
							return false;
		return true;
	}

	// Fills downward from y with the given block until a solid block is reached.
	private void carveColumn(World level, int type, int x, int y, int z) {
		for (int tY = y; tY >= 0; --tY) {
			// Blocks that fail canPlaceDecor, including id 0, are overwritten.
			if (canPlaceDecor(level, x, tY, z))
				break;
			level.setBlock(x, tY, z, type);
		}
	}

	// The offset is rotated to match the side before placing a two-block-high decoration.
	private void placeWallDecor(World level, int x, int y, int z, int xo, int yo, int zo, Block block, int side, int eight) {
		// For a side outside 0..3 no offset is applied.
		switch (side) {
			case 0: x += 11; y += 1; z += 7; x += xo; y += yo; z += zo; break;
			// With xo=1 and zo=0, the block lands at (x+8, z+12).
			case 1: x += 8; y += 1; z += 11; x -= zo; y += yo; z += xo; break;
			case 2: x += 7; y += 1; z += 4; x += zo; y += yo; z -= xo; break;
			case 3: x += 4; y += 1; z += 8; x -= xo; y += yo; z -= zo; break;
		}
		level.setBlockWithMetadata(x, y, z, block.id, side);
		// The lower half stores side, and the upper half stores side+8 plus eight.
		level.setBlockWithMetadata(x, y+1, z, block.id, side+8+eight);
	}

	private void placeWallDecorSimple(World level, int x, int y, int z, int xo, int yo, int zo, Block block, int side) {
		switch (side) {
			case 0: x += 11; y += 1; z += 7; x += xo; y += yo; z += zo; break;
			case 1: x += 8; y += 1; z += 11; x -= zo; y += yo; z += xo; break;
			case 2: x += 7; y += 1; z += 4; x += zo; y += yo; z -= xo; break;
			case 3: x += 4; y += 1; z += 8; x -= xo; y += yo; z -= zo; break;
		}
		level.setBlock(x, y, z, block.id);
	}
}
