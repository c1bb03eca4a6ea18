package unnamed;

import java.util.Random;

public class RandomTileFeature extends Block
{
    @Override
    public int idDropped(int x, Random random)
    {
        // Bit 3 set means nothing is produced
        if ((x & 0b1000) != 0)
        {
            return 0;
        }
        else
        {
            // Example: x = 8 gives 0, x = 7 gives the default drop's id; random is unused.
            return Item.woodenDoor.shiftedId;
        }
    }

    public RandomTileFeature(int x, int z)
    {
        super(x, Material.GRASS);
        this.texture = z;
    }
}
