package unnamed;

/**
 * Block with the constructors its subclasses call. Built with a texture and a flag, it is a
 * see-through block (glass, ice, leaves) whose faces against a block of its own type show only when
 * the flag is set.
 */
public class BaseBlock extends Block {
    protected boolean showInnerFaces;

    public BaseBlock(int id, Material material) {
        super(id, material);
    }

    public BaseBlock(int id, int texture, Material material, boolean showInnerFaces) {
        super(id, texture, material);
        this.showInnerFaces = showInnerFaces;
        setNoOcclusion(true);
    }

    @Override
    public boolean shouldRenderFace(World world, int x, int y, int z, int side) {
        if (!this.showInnerFaces && world.getBlockId(x, y, z) == this.id) {
            return false;
        }
        return super.shouldRenderFace(world, x, y, z, side);
    }
}
