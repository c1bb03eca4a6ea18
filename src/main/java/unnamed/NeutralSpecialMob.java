package unnamed;

public class NeutralSpecialMob extends Item {
    public NeutralSpecialMob(int id) {
        super(id);
        this.maxDamage = 1;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Entity entity) {
        if (entity.level.containsBlock(Materials.NEUTRAL_SPECIAL.id)) {
            // Pitch is 1 divided by a value in 0.8..1.2, so roughly 0.83 to 1.25.
            world.playSoundAtEntity(entity, "ext1605.neutralspecial", 1f,
                    1f / (random.nextFloat() * 0.4f + 0.8f));
            world.spawnEntity(new EntityMob(world, (ItemShears) entity));
        }
        return stack;
    }
}
