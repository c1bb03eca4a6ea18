package unnamed;

/**
 * A door block of two halves: the lower half needs a solid block below and room for the upper
 * half above it.
 */
public class DoorTileBlock extends Block {
    public DoorTileBlock(int id, Material material) {
        super(id, material);
    }

    public DoorTileBlock(int id, int texture, Material material) {
        super(id, texture, material);
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        return y < 127 && world.isSolid(x, y - 1, z)
                && super.canPlaceBlockAt(world, x, y, z) && super.canPlaceBlockAt(world, x, y + 1, z);
    }
}
