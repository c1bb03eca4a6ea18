package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Climate per block column and layer, and the biome closest to it.
 */
public interface BiomeGenerator {
	double getTemperature(int x, int z, Biome.Layer layer);

	double getHumidity(int x, int z, Biome.Layer layer);

	Biome getBiome(int x, int z, Biome.Layer layer);

	/**
	 * The generator's view of the biomes: one NoiseBiomeSource per seed, over the default biomes
	 * when none are registered yet.
	 */
	final class Utils {
		private static final Map<Long, Utils> bySeed = new HashMap<>();
		public final BiomeGenerator source;

		public Utils(BiomeGenerator source) {
			this.source = source;
		}

		public static synchronized Utils forGenerator(long seed) {
			if(Biome.findClosest(0.0, 0.0, Biome.Layer.SURFACE) == null) {
				Biome.registerDefaults();
			}
			return bySeed.computeIfAbsent(seed, s -> new Utils(new NoiseBiomeSource(new Random(s)).initBiomes()));
		}

		/**
		 * The biome of most of the chunk's 256 columns; on a tie the one met first, walking x then
		 * z from the chunk's corner.
		 */
		public Biome getDominantBiome(int chunkX, int chunkZ, Biome.Layer layer) {
			Map<Biome, Integer> counts = new LinkedHashMap<>();
			for(int x = 0; x < 16; ++x) {
				for(int z = 0; z < 16; ++z) {
					counts.merge(this.source.getBiome(chunkX * 16 + x, chunkZ * 16 + z, layer), 1, Integer::sum);
				}
			}
			Biome best = null;
			int bestCount = 0;
			for(Map.Entry<Biome, Integer> e : counts.entrySet()) {
				if(e.getValue() > bestCount) {
					best = e.getKey();
					bestCount = e.getValue();
				}
			}
			return best;
		}
	}
}
