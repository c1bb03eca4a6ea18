package unnamed;

public class Sheep extends TransparentBlock
{
    public boolean sheared = false;

    public Sheep(World world1) {
        super(world1);
        setSize(0.9F, 1.3F);
    }

    @Override
    public boolean interact(Entity player, int hand)
    {
        // The flag lets each sheep be sheared once. Later calls skip the drop but still reach
        // super.interact.
        if ((!sheared) && (player instanceof ItemShears)) {
            sheared = true;
            // At least one wool item always drops.
            int n = 1 + random.nextInt(3);

            for (int i = 0; i < n; i++) {
                ItemEntity e = spawnItem(Block.woolBlock.id, 1, 1.0F);
                e.motionX += random.nextFloat() * 0.05F;
                e.motionY += (random.nextFloat() - random.nextFloat()) * 0.1F;
                e.motionZ += (random.nextFloat() - random.nextFloat()) * 0.1F;
            }
        }
        return super.interact(player, hand);
    }

    @Override
    public void writeNbt(NbtCompound r)
    {
        super.writeNbt(r);
        // The "Sheared" key must match the one read in readNbt, or the flag resets to
        // false.
        r.setBoolean("Sheared", sheared);
    }

    @Override
    public void readNbt(NbtCompound r)
    {
        super.readNbt(r);
        sheared = r.getBoolean("Sheared");
    }

    @Override
    protected String getAmbientSound()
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
