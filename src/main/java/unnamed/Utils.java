/*
 * Independent static helpers for colour blending, integer and angle arithmetic, tile checks
 * through the world and Tile class, stream reading and building a syllable code from a seed and
 * position. None of them keep state; generateCode alone reads the fixed syllable table.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class Utils
{

	/**
	 * Linear blend: t of 1 gives the colour in these constants, and t of 0 gives the input r, g,
	 * b.
	 */
	public static float[] blendRgb(float t, float r, float g, float b)
	{
		return new float[] {
				t * 0.58431375F + (1 - t) * r,
				t * 0.0F + (1 - t) * g,
				t * 1.0F + (1 - t) * b,
		};
	}

	public static float[] blendRgbScaled(float t, float r, float g, float b, float targetR, float targetG, float targetB)
	{
		return new float[] {
				t * targetR + (1 - t) * r,
				t * targetG + (1 - t) * g,
				t * targetB + (1 - t) * b,
		};
	}

	public static int floorDiv(int x, int y)
	{
		// Dividing as doubles and then flooring rounds toward negative infinity: floorDiv(-7, 2)
		// is floor(-3.5) = -4, where integer division gives -3.
		return (int)Math.floor((double) x / y);
	}

	public static boolean isSpecialId(int id)
	{
		return id == 0 || id == Tile.firstSpecialTile.id ||
		id == Tile.secondSpecialTile.id ||
		id == Tile.thirdSpecialTile.id ||
		id == Tile.fourthSpecialTile.id ||
		id == Tile.fifthSpecialTile.id ||
		id == Tile.sixthSpecialTile.id ||
		id == Tile.seventhSpecialTile.id ||
		id == Tile.eighthSpecialTile.id ||
		id == Tile.ninthSpecialTile.id;
	}

	public static double angleDifference(double first, double second)
	{
		// For example, 10 and 350 give 340, which is above 180, so the result is 20, the shorter
		// way round.
		double difference = Math.abs(second - first) % 360;
		return difference > 180 ? 360 - difference : difference;
	}

	// Steps along the line in small increments and reports whether any non-empty tile lies on it.
	// Returns false when the points are farther apart than the radius.
	public static boolean isRayBlocked(World level, int radius, double xFrom, double yFrom, double zFrom, double xTo, double yTo, double zTo)
	{
		if(Math.sqrt(Math.pow(xTo - xFrom, 2) + Math.pow(yTo - yFrom, 2) + Math.pow(zTo - zFrom, 2)) > radius)
		{
			return false;
		}

		double dx = xTo - xFrom;
		double dy = yTo - yFrom;
		double dz = zTo - zFrom;
		double hyp = Math.sqrt(dx * dx + dy * dy + dz * dz);

		double delta = .1;

		// Samples every 0.1 units from the start point and stops before the end point is reached.
		for(double i = 0; i < hyp; i += delta)
		{
			if(level.getBlockId(MathUtil.floor(xFrom + i * dx / hyp), MathUtil.floor(yFrom + i * dy / hyp), MathUtil.floor(zFrom + i * dz / hyp)) != 0)
				return true;
		}

		return false;
	}

	public static int readFully(InputStream stream, byte[] buffer, int offset, int length) throws IOException
	{
		int totalRead = 0;
		int readNow;
		// Reads until length bytes arrive or read returns -1 for end of stream; in that case the
		// result is smaller than length.
		while(totalRead < length && (readNow = stream.read(buffer, offset + totalRead, length - totalRead)) >= 0)
			totalRead += readNow;
		return totalRead;
	}

	public static void printStack()
	{
		new Exception().printStackTrace();
	}

	private static final String[] SYLLABLES = new String[]{"SIE", "LOH", "KII", "HUR", "MIS", "RUU", "VY", "KA", "TAV", "OLE", "PAH", "MUI", "MAT", "JA", "SAU", "NIN", "UD", "MU", "NGI", "BAR", "LUG", "MAH", "GIR", "AK", "USU", "ESE", "IRU", "UUN", "AMTU", "AGAS", "HI", "TOOI", "YORU", "NEN", "PON", "ONNA", "TSU", "YA", "AO", "ONI", "AN", "KO", "SHI", "YUME", "YARI", "TEST"};
	public static String generateCode(long seed, int x, int y)
	{
		int offset = 392214;
		// Shifting by the offset and using twice the offset as the row width gives a distinct
		// value for each position whose coordinates lie within the offset.
		long locationValue = (y + offset) * 784428L + (x + offset);
		long mixedSeed = seed + locationValue;

		int distance = (int) Math.sqrt((double) x * x + (double) y * y);
		int syllableCount = 0;
		int threshold = 3;
		// Thresholds grow 3, 12, 48 and so on: distance 5 gives one prefix syllable, distance 12
		// gives two, and a distance below 3 gives none.
		while ((distance / threshold) > 0)
		{
			syllableCount++;
			threshold *= 4;
		}

		String code = "";


		if(syllableCount > 0)
		{
			for(int i = 0; i != syllableCount; i++)
			{
				// Uses the threshold left by the loop; floorMod keeps the index non-negative when
				// the product is negative.
				code += SYLLABLES[Math.floorMod(distance + syllableCount + threshold + (mixedSeed * (2 + i)), 45)];
			}
			code += "-";
		}
		code += SYLLABLES[Math.floorMod(distance + (mixedSeed * 2), 45)];
		code += SYLLABLES[Math.floorMod(distance + (mixedSeed * 3), 45)];
		code += SYLLABLES[Math.floorMod(distance + (mixedSeed * 4), 45)];
		return code;
	}
}
