package unnamed;

public class BigSlime extends Slime
{
    public BigSlime(World world1)
    {
        super(world1);
        width = 0.5f;
        maxHealth = 50;
        initHealth();
        experience *= 10;
        movementSpeed *= 6.0F;
        // Scales the inherited dimensions sixfold, matching the sixfold speed above.
        setSize(width * 6.0F, height * 6.0F);
    }

    @Override
    protected float getBlockBrightness(int n, int n2, int n3)
    {
        return level.getBrightness(n, n2, n3) - 0.5F;
    }
}
