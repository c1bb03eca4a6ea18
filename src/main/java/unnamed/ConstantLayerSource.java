/*
 * Biome source that reports zero temperature and humidity everywhere, so every column on any layer
 * resolves to the biome closest to that zero point.
 */
package unnamed;

public class ConstantLayerSource implements BiomeGenerator {
    @Override
    public double getTemperature(int x, int z, Biome.Layer layer) {
        return 0d;
    }

    @Override
    public double getHumidity(int x, int z, Biome.Layer layer) {
        return 0d;
    }

    @Override
    public Biome getBiome(int x, int z, Biome.Layer layer) {
        return Biome.findClosest(0d, 0d, layer);
    }
}
