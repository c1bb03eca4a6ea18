package unnamed;

/**
 * A wallet that belongs to an entity. The base wallet takes no item stacks; a subclass says which
 * ones it accepts.
 */
public class WalletBase {
    public final Entity owner;

    public WalletBase(Entity owner) {
        this.owner = owner;
    }

    /** Whether the wallet took the stack. */
    public boolean accept(ItemStack stack) {
        return false;
    }
}
