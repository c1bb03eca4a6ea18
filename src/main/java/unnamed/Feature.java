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
    public abstract boolean place(World world, Random random, int x, int y, int z);

    public void postPlace(double d, double d1, double d2)
    {
    }
}
