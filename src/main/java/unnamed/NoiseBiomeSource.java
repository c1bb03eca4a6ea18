/*
 * Samples per-layer Perlin noise for temperature and humidity at a block position and picks the
 * biome closest to that pair. All six noises draw from one shared Random, with the temperature
 * noises built first.
 */
package unnamed;

import java.util.Random;

public class NoiseBiomeSource implements BiomeGenerator
{
	private final PerlinNoise[] temperatureNoises;

	private final PerlinNoise[] humidityNoises;

	private final Random random;

	public NoiseBiomeSource(Random random)
	{
		temperatureNoises = new PerlinNoise[] {
				new PerlinNoise(random, 4), new PerlinNoise(random, 4), new PerlinNoise(random, 4)
		};
		humidityNoises = new PerlinNoise[] {
				new PerlinNoise(random, 4), new PerlinNoise(random, 4), new PerlinNoise(random, 4)
		};
		this.random = random;
	}

	public NoiseBiomeSource initBiomes()
	{
		Biome.tickAll(random);
		return this;
	}

	@Override
	public double getTemperature(int x, int z, Biome.Layer layer)
	{
		// Dividing by 32 makes the noise change slowly from block to block; the layer ordinal must
		// be 0 to 2 to index these arrays.
		return temperatureNoises[layer.ordinal()].getValue(x / 32.0, z / 32.0);
	}

	@Override
	public double getHumidity(int x, int z, Biome.Layer layer)
	{
		return humidityNoises[layer.ordinal()].getValue(x / 32.0, z / 32.0);
	}

	@Override
	public Biome getBiome(int posX, int posZ, Biome.Layer layer)
	{
		return Biome.findClosest(getTemperature(posX, posZ, layer), getHumidity(posX, posZ, layer), layer);
	}
}
