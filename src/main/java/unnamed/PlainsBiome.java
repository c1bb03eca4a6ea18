/*
 * Leaves every chunk unchanged on populate and always reports a weight of 0.01.
 */
package unnamed;

import java.util.Random;

public class PlainsBiome implements WorldPopulator {
    /**
     * Draws nothing from the Random, so the caller's sequence is left untouched.
     */
    public PlainsBiome(Random random) {
    }

    @Override
    public float getWeight() {
        return 0.01F;
    }

    @Override
    public void populate(World world, int chunkX, int chunkZ, BiomeMap biomes) {
    }
}
