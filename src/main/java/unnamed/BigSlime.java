/*
 * Makes a big slime with 50 max health, ten times the experience, six times the speed and size,
 * and a preference for brighter blocks.
 */
package unnamed;

public class BigSlime extends Slime
{
    public BigSlime(World world)
    {
        super(world);
        width = 0.5f;
        maxHealth = 50;
        initHealth();
        experience *= 10;
        movementSpeed *= 6.0F;
        // Width 0.5 times 6 gives a 3.0-wide box.
        setSize(width * 6.0F, height * 6.0F);
    }

    @Override
    protected float getBlockPreference(int x, int y, int z)
    {
        return level.getBrightness(x, y, z) - 0.5F;
    }
}
