/*
 * Keeps one static registry of biomes, each tagged with a temperature, a humidity and a layer, and
 * shared by all callers. registerDefaults fills it with six entries, findClosest maps a climate
 * point to the nearest registered biome of one layer, and tickAll advances every entry. Lookups
 * return null until some biome of the wanted layer has been registered, so registration has to
 * come first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class Biome {
    public static final int MAX_DEPTH = 20;
    public static final int FOLIAGE_LIMIT = 46;

    public final Layer layer;
    public final double temperature, humidity;

    public enum Layer {
        SURFACE,
        UNDERGROUND,
        LOW_RIVER,
    }

    public Biome(double temperature, double humidity, Layer layer) {
        this.temperature = temperature;
        this.humidity = humidity;
        this.layer = layer;
    }

    /**
     * Base value returned for every biome that does not override it.
     */
    public int getPriority() {
        return -1;
    }
    public abstract boolean generate(Random random, World world, int chunkX, int chunkZ);
    public abstract void tick(Random rand);

    private final static List<Biome> registry = new ArrayList<>();

    public static void register(Biome biome) {
        registry.add(biome);
    }

    // Only biomes of the given layer count; the Manhattan distance in climate space decides.
    public static Biome findClosest(double temperature, double humidity, Layer layer) {
        double minDistance = Double.MAX_VALUE;
        Biome closest = null;
        // Scans the whole list on each call, so cost grows linearly with the number of registered
        // biomes.
        for(Biome biome : registry) {
            if(biome.layer != layer) {
                continue;
            }
            double distance = Math.abs(temperature - biome.temperature) + Math.abs(humidity - biome.humidity);
            // Strict comparison keeps the earlier-registered biome on an exact tie. For example,
            // at (0.2, 0.25) on SURFACE the distances are 0.05, 0.15 and 0.25, so the first
            // variant wins.
            if(minDistance > distance) {
                minDistance = distance;
                closest = biome;
            }
        }
        // Null when no biome of the layer is registered.
        return closest;
    }

    public static void registerDefaults() {
        register(new BiomeVariant(0.2, 0.2, Layer.SURFACE, 0));
        register(new BiomeVariant(0.3, 0.3, Layer.SURFACE, 1));
        register(new BiomeVariant(0.4, 0.3, Layer.SURFACE, 2));
        // Same climate as the first surface variant, which causes no clash because lookups filter
        // by layer.
        register(new BiomeVariant(0.2, 0.2, Layer.UNDERGROUND, 0));
        register(new BiomeVariant(0.1, 0.3, Layer.LOW_RIVER, 0));
        register(new RiverBiome(0.15, 0.4, Layer.LOW_RIVER));
    }

    /**
     * Ticks in registration order, with all biomes drawing from the same Random.
     */
    public static void tickAll(Random rand) {
        for(Biome biome : registry) {
            biome.tick(rand);
        }
    }
}
