package unnamed;

public class Sheep extends TransparentBlock
{
    public boolean sheared = false;

    public Sheep(World world1) {
        super(world1);
        setSize(0.9F, 1.3F);
    }

    @Override
    public boolean interact(AABBList player, int hand)
    {
        // The flag lets each sheep be sheared once. Later calls skip the drop but still reach
        // super.interact.
        if ((!sheared) && (player instanceof ItemShears)) {
            sheared = true;
            // At least one wool item always drops.
            int n = 1 + Random2.nextInt(3);

            for (int i = 0; i < n; i++) {
                ItemEntity e = spawnItem(Block.woolBlock.id, 1, 1.0F);
                e.motionX += Random2.nextFloat() * 0.05F;
                e.motionY += (Random2.nextFloat() - Random2.nextFloat()) * 0.1F;
                e.motionZ += (Random2.nextFloat() - Random2.nextFloat()) * 0.1F;
            }
        }
        return super.interact(player, hand);
    }

    @Override
    public void onEntityCollision(CompoundTag r)
    {
        super.onEntityCollision(r);
        // The "Sheared" key must match the one read in onEntityStepped, or the flag resets to
        // false.
        r.setBoolean("Sheared", sheared);
    }

    @Override
    public void onEntityStepped(CompoundTag r)
    {
        super.onEntityStepped(r);
        sheared = r.getBoolean("Sheared");
    }

    @Override
    protected String getLivingSound()
    {
        return "mob.sheep";
    }

    @Override
    protected String getHurtSound()
    {
        return "mob.sheep";
    }

    @Override
    protected String getDeathSound()
    {
        return "mob.sheep";
    }
}
