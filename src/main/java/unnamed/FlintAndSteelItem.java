package unnamed;

/** Sets fire in the empty cell on the clicked face and wears by one. */
public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(int id) {
        super(id);
        this.maxDamage = 1;
    }

    @Override
    public boolean onItemUse(ItemStack stack, Entity entity, World world, int x, int y, int z, int side) {
        if (side == 0) y--;
        if (side == 1) y++;
        if (side == 2) z--;
        if (side == 3) z++;
        if (side == 4) x--;
        if (side == 5) x++;
        if (world.getBlockId(x, y, z) == 0) {
            world.playSound(x + 0.5, y + 0.5, z + 0.5, "fire.ignite", 1.0F, random.nextFloat() * 0.4F + 0.8F);
            world.setBlock(x, y, z, Block.FIRE.blockId);
        }
        stack.addDamage(1);
        return true;
    }
}
