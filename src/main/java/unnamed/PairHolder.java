package unnamed;

public class PairHolder {
    public int chunkZ;
    public int chunkX;

    public ChunkProvider provider;
    public WorldChunkGenerator generator;

    /**
     * Argument order differs from field order: x becomes chunkX, z becomes chunkZ.
     */
    public PairHolder(WorldChunkGenerator generator, ChunkProvider provider, int x, int z) {
        this.generator = generator;
        this.provider = provider;
        chunkX = x;
        chunkZ = z;
    }
}
