package unnamed;

/** Names a Block instance for the blocks that drop soil. */
public class Terrain {
    public static final Block SOIL = Block.DIRT;
}
