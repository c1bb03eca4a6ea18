/*
 * Defines a solid block that is not a full cube and not opaque. It has a narrow collision box
 * centred in the cell. It reports a connection only when the block directly below is the
 * registered fence block.
 */
package unnamed;

public class FenceBlock extends Block
{
    public FenceBlock(int id, int textureIndex)
    {
        super(id, Material.GRASS);
        texture = textureIndex;
        setSolid(true);
        // halfWidth is half the width, so the box is 0.4 wide, centred at 0.5, and 0.6 (halfWidth * 3) tall.
        float halfWidth = 0.2F;
        setBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, halfWidth * 3.0F, 0.5F + halfWidth);
    }

    @Override
    public boolean canConnectTo(World world, int x, int y, int z)
    {
        // Only the block below is checked, so fences beside it on the x or z axis are ignored.
        int idBelow = world.getBlockId(x, y - 1, z);
        return this.isFenceBlock(idBelow);
    }

    protected boolean isFenceBlock(int blockId)
    {
        // Any other block id returns false, even that of another FenceBlock built with a different
        // id.
        return blockId == Block.fenceBlock.id;
    }

    @Override
    public ParticleOptions createBlockEntity(World world, int x, int y, int z)
    {
        return null;
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 1;
    }
}
