package unnamed;

import java.util.Random;

/**
 * One octave of gradient noise over a shuffled lattice. Values lie roughly between -1 and 1, and
 * the random offsets keep lattice points from all reading 0.
 */
public class NoiseGenerator {
	private final int[] perm = new int[512];
	private final double xo, yo, zo;

	// Draws three offsets, then 256 swaps, from the given Random.
	public NoiseGenerator(Random random) {
		this.xo = random.nextDouble() * 256.0;
		this.yo = random.nextDouble() * 256.0;
		this.zo = random.nextDouble() * 256.0;
		for(int i = 0; i < 256; ++i) {
			this.perm[i] = i;
		}
		for(int i = 0; i < 256; ++i) {
			int j = random.nextInt(256 - i) + i;
			int t = this.perm[i];
			this.perm[i] = this.perm[j];
			this.perm[j] = t;
			this.perm[i + 256] = this.perm[i];
		}
	}

	public double noise(double x, double y, double z) {
		x += this.xo;
		y += this.yo;
		z += this.zo;
		int fx = MathUtil.floor(x), fy = MathUtil.floor(y), fz = MathUtil.floor(z);
		int X = fx & 255, Y = fy & 255, Z = fz & 255;
		x -= fx;
		y -= fy;
		z -= fz;
		double u = fade(x), v = fade(y), w = fade(z);
		int a = this.perm[X] + Y, aa = this.perm[a] + Z, ab = this.perm[a + 1] + Z;
		int b = this.perm[X + 1] + Y, ba = this.perm[b] + Z, bb = this.perm[b + 1] + Z;
		return lerp(w,
				lerp(v, lerp(u, grad(this.perm[aa], x, y, z), grad(this.perm[ba], x - 1, y, z)),
						lerp(u, grad(this.perm[ab], x, y - 1, z), grad(this.perm[bb], x - 1, y - 1, z))),
				lerp(v, lerp(u, grad(this.perm[aa + 1], x, y, z - 1), grad(this.perm[ba + 1], x - 1, y, z - 1)),
						lerp(u, grad(this.perm[ab + 1], x, y - 1, z - 1), grad(this.perm[bb + 1], x - 1, y - 1, z - 1))));
	}

	public double noise(double x, double z) {
		return this.noise(x, 0.0, z);
	}

	private static double fade(double t) {
		return t * t * t * (t * (t * 6.0 - 15.0) + 10.0);
	}

	private static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	// The low four bits of the hash pick one of twelve edge directions (four repeat).
	private static double grad(int hash, double x, double y, double z) {
		int h = hash & 15;
		double u = h < 8 ? x : y;
		double v = h < 4 ? y : (h == 12 || h == 14 ? x : z);
		return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
	}
}
