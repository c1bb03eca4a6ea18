package unnamed;

import java.util.Random;

public class ChanceProvider implements WorldPopulator {
    public ChanceProvider(Random random) {
    }

    /**
     * Always 0.01; nothing from the constructor's Random is kept to vary it.
     */
    @Override
    public float getChance() {
        return 0.01F;
    }

    @Override
    public void populate(World world, int chunkX, int chunkZ, BiomeMap biomes) {
    }
}
