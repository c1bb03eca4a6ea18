package unnamed;

/**
 * The kind of light a light read asks for: sky light or block light.
 */
public enum BlockType {
    Sky, Block
}
