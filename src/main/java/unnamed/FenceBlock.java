package unnamed;

public class FenceBlock extends Block
{
    public FenceBlock(int n, int n2)
    {
        super(n, Material.GRASS);
        texture = n2;
        setSolid(true);
        // f is the half-width, so the box is 0.4 wide, centred at 0.5, and 0.6 (f * 3) tall.
        float f = 0.2F;
        setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 3.0F, 0.5F + f);
    }

    @Override
    public boolean canConnectTo(World world, int n, int n2, int n3)
    {
        // Connection depends only on the block directly below being a fence id.
        int n4 = world.getBlockId(n, n2 - 1, n3);
        return this.isFenceBlock(n4);
    }

    protected boolean isFenceBlock(int n)
    {
        return ( n == Block.fenceBlock.id) || (n == Block.fenceBlock.id) || (n == Block.fenceBlock.id);
    }

    @Override
    public ParticleOptions createBlockEntity(World world, int i, int j, int k)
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
