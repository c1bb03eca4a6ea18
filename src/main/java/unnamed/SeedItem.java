package unnamed;

/** Places its block on the clicked face, where the block may stand, using one item. */
public class SeedItem extends Item {
    private int blockId;

    public SeedItem(int id, int blockId) {
        super(id);
        this.blockId = blockId;
    }

    @Override
    public boolean onItemUse(ItemStack stack, Entity entity, World world, int x, int y, int z, int side) {
        // Faces 0 to 5 step to the neighbour below, above, -z, +z, -x or +x.
        if (side == 0) y--;
        if (side == 1) y++;
        if (side == 2) z--;
        if (side == 3) z++;
        if (side == 4) x--;
        if (side == 5) x++;
        Block block = Block.blocksList[blockId];
        if (stack.count == 0 || block == null || !block.canPlaceBlockAt(world, x, y, z)) {
            return false;
        }
        world.setBlock(x, y, z, blockId);
        stack.count--;
        return true;
    }
}
