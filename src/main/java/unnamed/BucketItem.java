package unnamed;

/**
 * An empty bucket (liquid 0) takes up the clicked liquid and becomes that liquid's bucket; a full
 * one pours its liquid on the clicked face and becomes empty. The milk bucket (-1) pours nothing.
 */
public class BucketItem extends Item {
    private int liquidId;

    public BucketItem(int id, int liquidId) {
        super(id);
        this.liquidId = liquidId;
        this.maxDamage = 1;
    }

    @Override
    public boolean onItemUse(ItemStack stack, Entity entity, World world, int x, int y, int z, int side) {
        if (liquidId == 0) {
            int id = world.getBlockId(x, y, z);
            if (id == Block.water.blockId || id == Block.flowingWater.blockId) {
                world.setBlock(x, y, z, 0);
                stack.id = Item.waterBucket.shiftedId;
                return true;
            }
            if (id == Block.lava.blockId || id == Block.flowingLava.blockId) {
                world.setBlock(x, y, z, 0);
                stack.id = Item.lavaBucket.shiftedId;
                return true;
            }
            return false;
        }
        if (liquidId < 0) {
            return false;
        }
        if (side == 0) y--;
        if (side == 1) y++;
        if (side == 2) z--;
        if (side == 3) z++;
        if (side == 4) x--;
        if (side == 5) x++;
        if (world.getBlockId(x, y, z) != 0) {
            return false;
        }
        world.setBlock(x, y, z, liquidId);
        stack.id = Item.bucket.shiftedId;
        return true;
    }
}
