/*
 * Chooses one populator for each x,z column and runs it there. The constructor sums the
 * populators' weights. pickBiome forces plains near the origin or wherever any cutoff noise is
 * low, and otherwise maps the base noise onto those summed weights. decorate passes this map to
 * the chosen populator.
 */
package unnamed;

import java.util.Random;

public class BiomeMap {
	public static double threshold = 0.5;
	public static int layerCount = 4;
	private final WorldPopulator[] biomes;
	private final float totalWeight;
	final NoiseGenerator[] cutoffNoises = new NoiseGenerator[layerCount];
	final NoiseGenerator baseNoise;
	public BiomeMap(Random random) {
		baseNoise = new NoiseGenerator(random);
		for (int i = 0; i < layerCount; i++)
			cutoffNoises[i] = new NoiseGenerator(random);
		biomes = new WorldPopulator[] {
			new PlainsBiome(random),
			new SlimeChunkGenerator(random),
			new WallDecorFeature(random),

		};
		float total = 0;
		for (WorldPopulator biome : biomes)
			total += biome.getWeight();
		totalWeight = total;
	}
	@SuppressWarnings("unchecked")
	public <T extends WorldPopulator> T getBiome(Class<T> type) {
		for (WorldPopulator biome : biomes)
			if (type.isInstance(biome))
				return type.cast(biome);
		throw new RuntimeException();
	}
	public WorldPopulator pickBiome(int x, int z) {
		// the area around the origin is always plains
		if (Math.pow(Math.min(100, Math.abs(x)), 2) + Math.pow(Math.min(100,
				Math.abs(z)), 2) < 256)
			return getBiome(PlainsBiome.class);
		for (NoiseGenerator noise : cutoffNoises)
			if (noise.noise((double)x/16, (double)z/16) < threshold*2-1)
				return getBiome(PlainsBiome.class);
		// weighted pick: the base noise selects a point within the summed weights
		double remaining = (baseNoise.noise(x, z)/2+0.5)*totalWeight;
		for (WorldPopulator biome : biomes) {
			if (remaining <= biome.getWeight())
				return biome;
			remaining -= biome.getWeight();
		}
		// Reached only when remaining exceeds every weight in turn.
		return (getBiome(PlainsBiome.class));
	}
	public boolean isBiomeAt(Class<? extends WorldPopulator> type, int x, int z) {
		return type.isInstance(pickBiome(x, z));
	}
	public void decorate(World level, int x, int z) {
		pickBiome(x, z).populate(level, x, z, this);
	}

}
