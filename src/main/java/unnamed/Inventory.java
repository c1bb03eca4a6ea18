package unnamed;

/** Slots that hold item stacks. */
public interface Inventory {
    int getSize();

    ItemStack getStack(int slot);
}
