package unnamed;

/** Blocks that items look for in the world, under the names the items read. */
public class Materials {
    /** The gray gun's mob comes only to a world that holds a spawner. */
    public static final Block NEUTRAL_SPECIAL = Block.spawnerBlock;
}
