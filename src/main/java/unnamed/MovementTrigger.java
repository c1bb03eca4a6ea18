package unnamed;

public class MovementTrigger extends Item {

    public MovementTrigger(int id) {
        super(id);
    }

    @Override
    public boolean onItemUse(ItemStack item, Entity entity, World world, int x, int y, int z, int face) {
        // Faces 0 to 5 step to the neighbour below, above, -z, +z, -x or +x.
        if (face == 0) {
            y--;
        }

        if (face == 1) {
            y++;
        }

        if (face == 2) {
            z--;
        }

        if (face == 3) {
            z++;
        }

        if (face == 4) {
            x--;
        }

        if (face == 5) {
            x++;
        }

        if (world.getBlockId(x, y, z) != 0) {
            return false;
        } else {
            if (Block.placeableBlock.canPlaceBlockAt(world, x, y, z)) {
                item.count--;
                world.setBlock(x, y, z, Block.placeableBlock.id);
            }

            // True for any empty target, even if placement was refused.
            return true;
        }
    }
}
