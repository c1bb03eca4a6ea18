package unnamed;

/** Names the orb block that infuses a block into id 118. */
public class SecondaryOrbs {
    public static final Block ORB_2 = Block.orb2;
}
