/*
 * Used on a spawner block, this item spawns a PlacedEntity of its variant and consumes one item;
 * any other block reports failure.
 */
package unnamed;

public class BlockPlacer extends Item {

	public BlockPlacer(int id, int variant) {
		super(id);
		this.maxDamage = 1;
		this.variant= variant;
	}
	
	public int variant;
	
	@Override
    public boolean onItemUse(ItemStack stack, Entity player, World world, int x, int y, int z, int side) {
        if (world.getBlockId(x, y, z) == Block.spawnerBlock.id)
        {
            // Adding 0.5 centers the entity inside the clicked block.
            world.spawnEntity(new PlacedEntity(world, x + 0.5F, y + 0.5F, z + 0.5F, variant));
        	stack.count--;
            return true;
        }
        return false;
    }
	
}
