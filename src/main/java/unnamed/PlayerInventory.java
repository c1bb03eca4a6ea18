package unnamed;

/**
 * A player's slots and the selected one.
 */
public class PlayerInventory {
	public ItemStack[] slots = new ItemStack[36];
	public int currentItem = 0;

	public ItemStack getSelectedItem() {
		return this.slots[this.currentItem];
	}

	/** Puts the stack into the first empty slot; false when full. */
	public boolean add(ItemStack stack) {
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] == null) {
				this.slots[i] = stack;
				return true;
			}
		}
		return false;
	}

	/** Uses up one item of the given id, emptying its slot at zero. */
	public boolean consumeItem(int id) {
		for (int i = 0; i < this.slots.length; i++) {
			ItemStack stack = this.slots[i];
			if (stack != null && stack.id == id) {
				if (--stack.count <= 0) {
					this.slots[i] = null;
				}
				return true;
			}
		}
		return false;
	}
}
