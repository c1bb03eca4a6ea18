package unnamed;

/**
 * In a snow world (World.isSnowWorld) the top water layer at height 63 freezes to ice; other worlds
 * keep the chunk as it is.
 */
public class DefaultSurfaceBuilder implements SurfaceBuilder {
	@Override
	public void build(WorldChunkGenerator generator, World world, int chunkX, int chunkZ, byte[] blocks) {
		if(!world.isSnowWorld) {
			return;
		}
		for(int column = 0; column < 256; ++column) {
			int index = column << 7 | 63;
			if(blocks[index] == Blocks.WATER.id) {
				blocks[index] = (byte)Blocks.ICE.id;
			}
		}
	}
}
