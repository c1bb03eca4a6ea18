package unnamed;

/** Names the orb block that infuses a block into id 117. */
public class PrimaryOrbs {
    public static final Block ORB_1 = Block.orb1;
}
