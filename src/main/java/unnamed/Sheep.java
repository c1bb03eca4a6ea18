/*
 * Defines a sheep mob that drops wool once when interact receives an ItemShears. It saves its
 * sheared state to NBT and reloads it from there. It uses the same sound for ambient, hurt and
 * death.
 */
package unnamed;

public class Sheep extends TransparentBlock
{
    public boolean sheared = false;

    public Sheep(World world) {
        super(world);
        setSize(0.9F, 1.3F);
    }

    @Override
    public boolean interact(Entity player, int hand)
    {
        // Once sheared is true, later shearing drops nothing until the flag is cleared.
        if ((!sheared) && (player instanceof ItemShears)) {
            sheared = true;
            // nextInt(3) yields 0, 1 or 2, so between 1 and 3 wool items drop.
            int count = 1 + random.nextInt(3);

            for (int i = 0; i < count; i++) {
                ItemEntity item = spawnItem(Block.woolBlock.id, 1, 1.0F);
                // X gets only a forward push of 0 to 0.05, while Y and Z get a symmetric push
                // between -0.1 and 0.1 from the difference of two floats.
                item.motionX += random.nextFloat() * 0.05F;
                item.motionY += (random.nextFloat() - random.nextFloat()) * 0.1F;
                item.motionZ += (random.nextFloat() - random.nextFloat()) * 0.1F;
            }
        }
        // The superclass interaction runs every time, whether or not wool dropped.
        return super.interact(player, hand);
    }

    @Override
    public void writeNbt(NbtCompound tag)
    {
        super.writeNbt(tag);
        // The "Sheared" key must match the one read in readNbt, or the flag resets to
        // false.
        tag.putBoolean("Sheared", sheared);
    }

    @Override
    public void readNbt(NbtCompound tag)
    {
        super.readNbt(tag);
        sheared = tag.getBoolean("Sheared");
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
