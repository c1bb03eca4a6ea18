package unnamed;

import java.util.Random;

public abstract class Feature
{
    public Feature()
    {
    }

    /**
     * Subclasses supply placement; setScale does nothing unless overridden.
     */
    public abstract boolean place(World world, Random random, int x, int y, int z);

    public void setScale(double scaleX, double scaleY, double scaleZ)
    {
    }
}
