package unnamed;

/** Names the orb block that infuses a block into id 119. */
public class TertiaryOrbs {
    public static final Block ORB_3 = Block.orb3;
}
