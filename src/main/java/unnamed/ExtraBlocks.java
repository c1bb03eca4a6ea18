package unnamed;

/** Names a Block instance for the towers. */
public class ExtraBlocks {
    public static final Block stairway = Block.stairway;
}
