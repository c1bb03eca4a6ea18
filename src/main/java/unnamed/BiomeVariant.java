package unnamed;

import java.util.Random;

/**
 * A plain climate biome. WorldChunkGenerator does its population; type 2 lets it grow fancy big
 * trees.
 */
public class BiomeVariant extends Biome {
	public final int type;

	public BiomeVariant(double temperature, double humidity, Layer layer, int type) {
		super(temperature, humidity, layer);
		this.type = type;
	}

	// Always lets the generator populate the chunk.
	@Override
	public boolean generate(Random random, World world, int chunkX, int chunkZ) {
		return true;
	}

	@Override
	public void tick(Random rand) {
	}
}
