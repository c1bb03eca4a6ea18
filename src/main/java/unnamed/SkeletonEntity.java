/*
 * Sizes the entity to 1 by 2 on top of ProjectileEntity and leaves NBT storage to the superclass.
 * Hurt and death both play the same sound name at 0.4 volume, and isPushableBy reports false for
 * every player.
 */
package unnamed;

public class SkeletonEntity extends ProjectileEntity {

    public SkeletonEntity(World world) {
        super(world);
        setSize(1.0F, 2.0F);
    }

    /**
     * Both NBT hooks only defer to the superclass.
     */
    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
    }

    @Override
    protected String getHurtSound() {
        return "mob.skeletonhurt";
    }

    @Override
    protected String getDeathSound() {
        return "mob.skeletonhurt";
    }

    @Override
    protected float getSoundVolume() {
        return 0.4F;
    }

    public boolean isPushableBy(EntityPlayer entity) {
        return false;
    }

    public boolean burnsInDaylight = false;
}
