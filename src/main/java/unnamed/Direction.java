package unnamed;

/**
 * The six axis directions: plus and minus along x, y and z.
 */
public enum Direction {
	XP, XM, YP, YM, ZP, ZM
}
