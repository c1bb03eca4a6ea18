package unnamed;

public class PairHolder {
    public int indexB;
    public int indexA;

    public ChunkProvider valueRef;
    public WorldChunkGenerator keyRef;

    /**
     * Argument order differs from field order: i1 becomes indexA, i2 becomes indexB.
     */
    public PairHolder(WorldChunkGenerator k, ChunkProvider h, int i1, int i2) {
        this.keyRef = k;
        this.valueRef = h;
        indexA = i1;
        indexB = i2;
    }
}
