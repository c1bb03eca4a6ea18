package unnamed;

/**
 * Adds nothing to Block; construction passes straight to its constructor.
 */
public class ColoredTile extends Block
{
    public ColoredTile(int x, int y, Material material)
    {
        super(x, y, material);
    }
}
