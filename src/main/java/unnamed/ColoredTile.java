/*
 * Block subtype that only forwards id, texture and material to Block's constructor.
 */
package unnamed;

public class ColoredTile extends Block
{
    public ColoredTile(int id, int texture, Material material)
    {
        super(id, texture, material);
    }
}
