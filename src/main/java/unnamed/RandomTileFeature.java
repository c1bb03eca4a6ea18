package unnamed;

import java.util.Random;

public class RandomTileFeature extends Block
{
    @Override
    public int idDropped(int data, Random random)
    {
        // Bit 3 set means nothing is produced
        if ((data & 0b1000) != 0)
        {
            return 0;
        }
        else
        {
            // Example: data = 8 gives 0, data = 7 gives the default drop's id; random is unused.
            return Item.woodenDoor.shiftedId;
        }
    }

    public RandomTileFeature(int id, int texture)
    {
        super(id, Material.GRASS);
        this.texture = texture;
    }
}
