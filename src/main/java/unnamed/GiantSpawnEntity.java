/*
 * An item whose stage starts at 1; right-clicking returns the stack unchanged.
 */
package unnamed;

public class GiantSpawnEntity extends Item {
	public int stage;

	public GiantSpawnEntity(int id) {
		super(id);
		stage = 1;
	}

	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, Entity user) {
		return stack;
	}
}
