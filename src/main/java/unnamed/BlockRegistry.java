package unnamed;

/** Names a Block instance for the cluster feature. */
public class BlockRegistry {
    public static final Block clusterBlock = Block.clusterBlock;
}
