/*
 * Builds a plant block with a reduced box and no occlusion. Placement and survival need a solid
 * block below, checked through canSurvive. When a neighbour changes and that support is gone, the
 * plant drops as an item and its cell becomes air.
 */
package unnamed;

/**
 * A small plant (flowers, mushrooms, bushes): no collision box, and it drops as an item when the
 * block below stops being solid.
 */
public class FlowerBase extends Block {
    public FlowerBase(int id, int texture) {
        super(id, texture, Material.PLANT);
        setNoOcclusion(true);
        float halfWidth = 0.2F;
        // A half width of 0.2 gives a box from 0.3 to 0.7 across and from 0 to 0.6 high.
        setBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, halfWidth * 3.0F, 0.5F + halfWidth);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // Placement needs both the base block's own test and solid ground below.
        return super.canPlaceBlockAt(world, x, y, z) && canSurvive(world, x, y, z);
    }

    @Override
    public boolean canSurvive(World world, int x, int y, int z) {
        return world.isSolid(x, y - 1, z);
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        if (!canSurvive(world, x, y, z)) {
            // The data is read before the block is cleared, so the drop uses the plant's own data.
            dropBlockAsItem(world, x, y, z, world.getBlockData(x, y, z));
            world.setBlock(x, y, z, 0);
        }
    }

    @Override
    public AABB getCollisionBoundingBox(World world, int x, int y, int z) {
        return null;
    }
}
