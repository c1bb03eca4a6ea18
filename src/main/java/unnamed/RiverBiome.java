/*
 * Decorates chunks with snow, chests and at most one igloo per generate call, picking columns by
 * Perlin noise. tick builds the noise from the random source and must run before generate, since
 * the noise starts null. generate walks all 256 columns of a chunk and lays snow at height 3 where
 * the noise exceeds 0.1. On rare draws it builds an igloo through generateIgloo, which stacks
 * blocks with placeSnowBlock.
 */
package unnamed;

import java.util.Random;

public final class RiverBiome extends Biome {
	
    /**
     * Null until tick assigns it; generate reads it.
     */
    private PerlinNoise noise = null;
    
	public RiverBiome(double temperature, double humidity, Layer layer) {
		super(temperature, humidity, layer);
	}

    // Places a snow block and fills the empty neighbours (sides and top) with ice
    private void placeSnowBlock(World world, int x, int y, int z)
    {
        world.setBlock(x, y, z, Tile.SNOW_BLOCK.id);
        if(world.getBlockId(x - 1, y, z) == 0)
        {
            world.setBlock(x - 1, y, z, Tile.ICE.id);
        }
        if(world.getBlockId(x, y, z - 1) == 0)
        {
            world.setBlock(x, y, z - 1, Tile.ICE.id);
        }
        if(world.getBlockId(x + 1, y, z) == 0)
        {
            world.setBlock(x + 1, y, z, Tile.ICE.id);
        }
        if(world.getBlockId(x, y, z + 1) == 0)
        {
            world.setBlock(x, y, z + 1, Tile.ICE.id);
        }
        if(world.getBlockId(x, y + 1, z) == 0)
        {
            world.setBlock(x, y + 1, z, Tile.ICE.id);
        }
    }
    /**
     * Builds an igloo around column (x, z): a 3x3 body at heights 7 and 8, extra floor patches,
     * raised edge blocks, a 2x2 top at height 9 and a packed ice core.
     */
    private void generateIgloo(Random random, World world, int x, int z)
    {
        for(int dx = -1; dx <= 1; dx++)
        {
            for(int dz = -1; dz <= 1; dz++)
            {
                for(int dy = 0; dy <= 1; dy++)
                {
                    placeSnowBlock(world, x + dx, 7 + dy, z + dz);
                }

            }

        }

        for(int n = 0; n < 3; n++)
        {
            // Each direction is -1 or 1 and each length 2 or 3, so a patch runs from the centre
            // into one diagonal quadrant, e.g. dirX -1 with lengthX 3 covers x-2 to x.
            int dirX = random.nextInt(2) * 2 - 1;
            int dirZ = random.nextInt(2) * 2 - 1;
            int lengthX = random.nextInt(2) + 2;
            int lengthZ = random.nextInt(2) + 2;
            for(int a = 0; a < lengthX; a++)
            {
                for(int b = 0; b < lengthZ; b++)
                {
                    placeSnowBlock(world, x + a * dirX, 7, z + b * dirZ);
                }

            }

        }

        // Checks the ring two blocks out; each snow block there has a one-in-six chance of a
        // second one above it at height 8.
        for(int offset = -2; offset <= 2; offset++)
        {
            if(world.getBlockId(x + offset, 7, z + 2) == Tile.SNOW_BLOCK.id && random.nextInt(6) == 0)
            {
                placeSnowBlock(world, x + offset, 8, z + 2);
            }
            if(world.getBlockId(x + offset, 7, z - 2) == Tile.SNOW_BLOCK.id && random.nextInt(6) == 0)
            {
                placeSnowBlock(world, x + offset, 8, z - 2);
            }
            if(world.getBlockId(x + 2, 7, z + offset) == Tile.SNOW_BLOCK.id && random.nextInt(6) == 0)
            {
                placeSnowBlock(world, x + 2, 8, z + offset);
            }
            if(world.getBlockId(x - 2, 7, z + offset) == Tile.SNOW_BLOCK.id && random.nextInt(6) == 0)
            {
                placeSnowBlock(world, x - 2, 8, z + offset);
            }
        }

        // startX and startZ are 0 or -1, so the 2x2 top always covers the centre column.
        int startX = -random.nextInt(2);
        int startZ = -random.nextInt(2);
        for(int ox = startX; ox < 2 + startX; ox++)
        {
            for(int oz = startZ; oz < 2 + startZ; oz++)
            {
                placeSnowBlock(world, x + ox, 9, z + oz);
            }

        }

        // Replaces the centre column from height 4 through 9 with packed ice, including snow
        // placed there earlier.
        for(int y = 4; y < 10; y++)
        {
            world.setBlockNoUpdate(x, y, z, Tile.PACKED_ICE.id);
        }

    }
    
    @Override
	public boolean generate(Random random, World world, int chunkX, int chunkZ) {
        boolean iglooPlaced = false;
		for(int dx = 0; dx < 16; dx++)
        {
            for(int dz = 0; dz < 16; dz++)
            {
                double value = noise.getValue(chunkX * 16 + dx, chunkZ * 16 + dz);
                if(!(value > 0.10000000000000001D))
                {
                    continue;
                }
                
                world.setBlockNoUpdate(chunkX * 16 + dx, 3, chunkZ * 16 + dz, Tile.SNOW.id);
                // The 1-in-400 draw is taken on every snowy column, even after an igloo is placed.
                // The 1-in-120 chest draw is taken only when that first test fails, and a chest
                // also needs an empty block at height 4.
                if(random.nextInt(400) == 0 && !iglooPlaced)
                {
                    generateIgloo(random, world, chunkX * 16 + dx, chunkZ * 16 + dz);
                    iglooPlaced = true;
                } else if(random.nextInt(120) == 0 && world.getBlockId(chunkX * 16 + dx, 4, chunkZ * 16 + dz) == 0)
                {
                    world.setBlock(chunkX * 16 + dx, 4, chunkZ * 16 + dz, Tile.CHEST.id);
                }
            }
            
        }
		// Reports false whatever was placed.
		return false;
	}

	@Override
	public void tick(Random random) {
		noise = new PerlinNoise(random, 6);
	}

}
