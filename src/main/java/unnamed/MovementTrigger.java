/*
 * An item that places Block.placeableBlock in the empty cell beside the clicked face and uses one
 * item from the stack for each block placed.
 */
package unnamed;

public class MovementTrigger extends Item {

    public MovementTrigger(int id) {
        super(id);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Entity entity, World world, int x, int y, int z, int side) {
        // Sides 0 to 5 move the target one cell down, up, -z, +z, -x or +x; any other side keeps
        // the clicked cell.
        if (side == 0) {
            y--;
        }

        if (side == 1) {
            y++;
        }

        if (side == 2) {
            z--;
        }

        if (side == 3) {
            z++;
        }

        if (side == 4) {
            x--;
        }

        if (side == 5) {
            x++;
        }

        // An occupied cell fails the use; an empty cell reports success even if placement is
        // refused, and then no item is used.
        if (world.getBlockId(x, y, z) != 0) {
            return false;
        } else {
            if (Block.placeableBlock.canPlaceBlockAt(world, x, y, z)) {
                stack.count--;
                world.setBlock(x, y, z, Block.placeableBlock.id);
            }

            return true;
        }
    }
}
