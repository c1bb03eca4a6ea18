package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * Sum of octaves: octave i reads its NoiseGenerator at 1/2^i of the coordinates and counts 2^i
 * times, so the coarse octaves shape the result and the fine ones add detail.
 */
public class PerlinNoise {
	private final NoiseGenerator[] octaves;

	public PerlinNoise(Random random, int count) {
		this.octaves = new NoiseGenerator[count];
		for(int i = 0; i < count; ++i) {
			this.octaves[i] = new NoiseGenerator(random);
		}
	}

	public double getValue(double x, double z) {
		double sum = 0.0;
		double octaveScale = 1.0;
		for(NoiseGenerator octave : this.octaves) {
			sum += octave.noise(x * octaveScale, z * octaveScale) / octaveScale;
			octaveScale /= 2.0;
		}
		return sum;
	}

	/**
	 * Fills sizeX * sizeY * sizeZ values, x outermost and y innermost, sampled at (x + i) * octaveScale
	 * on each axis. The buffer is reused when it is big enough.
	 */
	public double[] sampleArray(double[] buffer, double x, double y, double z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ) {
		if(buffer == null || buffer.length < sizeX * sizeY * sizeZ) {
			buffer = new double[sizeX * sizeY * sizeZ];
		} else {
			Arrays.fill(buffer, 0.0);
		}
		double octaveScale = 1.0;
		for(NoiseGenerator octave : this.octaves) {
			int idx = 0;
			for(int xi = 0; xi < sizeX; ++xi) {
				for(int zi = 0; zi < sizeZ; ++zi) {
					for(int yi = 0; yi < sizeY; ++yi) {
						buffer[idx++] += octave.noise((x + xi) * scaleX * octaveScale, (y + yi) * scaleY * octaveScale, (z + zi) * scaleZ * octaveScale) / octaveScale;
					}
				}
			}
			octaveScale /= 2.0;
		}
		return buffer;
	}
}
