package unnamed;

/**
 * A block that keeps a block entity: the world asks createBlockEntity for it when the block is
 * placed. The third number of the constructor is its light opacity.
 */
public class BlockWithEntity extends Block {
    public BlockWithEntity(int id, int texture, int opacity) {
        super(id, texture, Material.STONE);
        LIGHT_OPACITY[id] = opacity;
    }
}
