package unnamed;

import java.util.Random;

public abstract class Feature
{
    public Feature()
    {
    }

    /**
     * Subclasses supply placement; postPlace does nothing unless overridden.
     */
    public abstract boolean place(World world, Random random, int i, int j, int k);

    public void postPlace(double d, double d1, double d2)
    {
    }

    // The name the generator and crops call place by.
    public boolean generate(World world, Random random, int i, int j, int k)
    {
        return place(world, random, i, j, k);
    }
}
