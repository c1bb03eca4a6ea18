package unnamed;

import java.util.Random;

public class NoDropBlock extends BaseBlock
{
    public NoDropBlock(int i, int j, Material material, boolean flag)
    {
        super(i, j, material, flag);
    }

    @Override
    public int quantityDropped(Random random)
    {
        // Always 0, whatever the random source yields.
        return 0;
    }
}
