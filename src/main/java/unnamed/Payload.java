package unnamed;

/**
 * The compound a block entity writes itself into for a Token packet.
 */
public class Payload extends NbtCompound {
}
