package unnamed;

/**
 * A chest's block entity: 27 slots of item stacks.
 */
public class ChestTileEntity extends ParticleOptions {
    private final ItemStack[] items = new ItemStack[27];

    public int getContainerSize() {
        return this.items.length;
    }

    public ItemStack getItem(int slot) {
        return this.items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        this.items[slot] = stack;
    }
}
