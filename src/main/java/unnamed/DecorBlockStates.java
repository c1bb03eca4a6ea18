package unnamed;

/** Names of Block's instances as the wall decorations read them. */
public class DecorBlockStates {
    public static final Block WhiteCap = Block.whiteCap;
    public static final Block Structure_pond = Block.structurePond;
}
