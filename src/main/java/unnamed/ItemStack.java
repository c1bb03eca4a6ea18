/*
 * Represents a stack of one block or item kind by numeric id, with a count and damage value, and
 * hands item behaviour to the Item found in Item.itemsById. Stacks are saved to and restored from
 * NBT, with ids from an older save format remapped on load.
 */
package unnamed;

public final class ItemStack {

    public int count = 0;
    public int id;
    public int damage;
    public int extra;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block.id, count);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item.shiftedId, count);
    }

    public ItemStack(int id) {
        this(id, 1);
    }

    public ItemStack(int id, int count) {
        this.id = id;
        this.count = count;
    }

    public ItemStack(int id, int count, int damage) {
        this.id = id;
        this.count = count;
        this.damage = damage;
    }

    public ItemStack(NbtCompound tag) {
        this.readFromNBT(tag);
    }

    /**
     * The caller decides whether the tag's ids are already in the current layout; the
     * single-argument constructor takes that decision from the tag's NFORMAT entry instead.
     */
    public ItemStack(NbtCompound tag, boolean newFormat) {
        this.loadFromNBT(tag, newFormat);
    }

    /**
     * Moves count items into a new stack with the same id and damage. For example, a stack of 10
     * split(3) leaves 7 here and returns a stack of 3. The count is not clamped here.
     */
    public ItemStack split(int count) {
        this.count -= count;
        return new ItemStack(this.id, count, this.damage);
    }

    public Item getItem() {
        return Item.itemsById[this.id];
    }

    /**
     * Ids from 32767 up index items and lower ids index blocks. For blocks, maxStackSize serves as the
     * stack limit.
     */
    public int getMaxStackSize() {
        // Any id at or above Item.ITEM_ID_OFFSET uses the item table, and any lower id uses the
        // block table.
        if (this.id >= Item.ITEM_ID_OFFSET) {
            return Item.itemsById[this.id].maxStackSize;
        } else {
            return Block.blocksList[this.id].maxStackSize;
        }
    }

    public int getDamageAmount() {
        return this.getItem().getDamageAmount(this);
    }

    public boolean onItemUse(Entity player, World world, int x, int y, int z,
                             int side) {
        return this.getItem().onItemUse(this, player, world, x, y, z, side);
    }

    public float getStrengthVsBlock(Block block) {
        return this.getItem().getStrengthVsBlock(this, block);
    }

    public ItemStack onItemRightClick(World world, Entity player) {
        return this.getItem().onItemRightClick(this, world, player);
    }

    public NbtCompound writeToNBT(NbtCompound tag) {
        // Ids above 32767 are stored as negative shorts. loadFromNBT masks them back to the
        // unsigned value.
        tag.putShort("id", (short) this.id);
        // The NFORMAT marker is what readFromNBT passes as the newFormat flag, so a stack saved here
        // is not remapped again on load.
        tag.putByte("NFORMAT", (byte) 57);
        tag.putInt("Count", this.count);
        tag.putShort("Damage", (short) this.damage);
        return tag;
    }

    public void readFromNBT(NbtCompound tag) {
        this.loadFromNBT(tag, tag.getBoolean("NFORMAT"));
    }

    public void loadFromNBT(NbtCompound tag, boolean newFormat) {
        // Masking with 65535 undoes the signed short. For example, a stored -32536 reads back as
        // 33000.
        this.id = tag.getShort("id") & 65535;
        // Ids of the old format from 256 upward are moved past 32767
        if (!newFormat && this.id >= 256) {
            this.id = this.id - 256 + Item.ITEM_ID_OFFSET;
        }

        try {
            // If reading Count as an int throws ClassCastException, the count is read as a byte
            // instead.
            this.count = tag.getInt("Count");
        } catch (ClassCastException e) {
            this.count = tag.getByte("Count");
        }

        this.damage = tag.getShort("Damage");
    }

    public int getMaxDamage() {
        return this.getItem().getMaxDamage();
    }

    public int getUseDuration() {
        return Item.itemsById[this.id].getUseDuration();
    }

    /**
     * When accumulated damage passes the item's use duration, one item is used up and damage
     * restarts at zero. For example, damage 5 with duration 5 plus 1 gives 6, so count drops by
     * one. Count never goes below zero.
     */
    public void addDamage(int amount) {
        this.damage += amount;
        if (this.damage > this.getUseDuration()) {
            this.count--;
            if (this.count < 0) {
                this.count = 0;
            }

            this.damage = 0;
        }

    }

    public void inventoryTick(ItemShears player) {
        Item.itemsById[this.id].onUpdate(this, player);
    }

    public void onBlockDestroyed(int blockId, int x, int y, int z) {
        Item.itemsById[this.id].onBlockDestroyed(this, blockId, x, y, z);
    }

    public int getDamageVsEntity(Entity entity) {
        return Item.itemsById[this.id].getDamageVsEntity(entity);
    }

    public boolean canHarvestBlock(Block block) {
        return Item.itemsById[this.id].canHarvestBlock(block);
    }

    public void onCrafting(Entity player) {
    }

    public void onArmorTick(ItemShears player) {
        Item.itemsById[this.id].onArmorTick(this, player);
    }

    /**
     * The new stack gets the id, count and damage of this stack, so later changes to either stack
     * do not affect the other.
     */
    public ItemStack copy() {
        return new ItemStack(this.id, this.count, this.damage);
    }
}
