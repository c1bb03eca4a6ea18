package unnamed;

/**
 * ItemPacket under the name ServerPlayer builds it with.
 */
public class ItemStackPacket extends ItemPacket {
    public ItemStackPacket(ItemStack stack, int count) {
        super(stack, count);
    }
}
