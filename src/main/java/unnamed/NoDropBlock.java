/*
 * Block that keeps BaseBlock's behaviour but reports zero items dropped for any random source.
 */
package unnamed;

import java.util.Random;

public class NoDropBlock extends BaseBlock
{
    public NoDropBlock(int id, int texture, Material material, boolean showInnerFaces)
    {
        super(id, texture, material, showInnerFaces);
    }

    @Override
    public int quantityDropped(Random random)
    {
        return 0;
    }
}
