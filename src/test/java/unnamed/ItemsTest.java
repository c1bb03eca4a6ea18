/*
 * Checks the item registry, ItemStack splitting, wear and NBT round trips, item use in a world,
 * tool and armour numbers, and the CounterStack and UpgradeWallet models. The world has a listener
 * that records sound and particle names in order into one list, which several tests compare whole.
 * Item use goes through onItemUse or onItemRightClick on a stack. Tests then read back the world's
 * blocks, its entities by type through count, and the stack's own count.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ItemsTest {
    private final World world = new World(new File("unused"), "items", 1L);
    private final List<String> sounds = new ArrayList<String>();

    ItemsTest() {
        // Sound names and particle names, the latter prefixed with "particle ", go into one
        // ordered list; every other callback is ignored.
        world.addListener(new WorldListener() {
            public void playSound(String name, double x, double y, double z, double v, double f, double f1) { sounds.add(name); }
            public void spawnParticle(String name, double x, double y, double z, float a, float b) { sounds.add("particle " + name); }
            public void onEntityAdded(Entity e) { }
            public void onEntityRemoved(Entity e) { }
            public void onBlockEvent(int a, int b, int c, int a2, int b2, int c2) { }
            public void onTickStart() { }
            public void playLevelEvent(int type, int x, int y) { }
            public void playLevelSound(String type, int x, int y, int z) { }
            public void playAuxEffect(int id, int x, int y, ParticleOptions options) { }
        });
    }

    /**
     * Counts world entities of the type or any subtype.
     */
    private long count(Class<?> type) {
        return world.entities.stream().filter(type::isInstance).count();
    }

    @Test
    void everyItemSitsAtItsIdPlus32767AndASecondItemOnOneIdFails() {
        // The registry index is id + 32767: ironShovel, id 0, sits at 32767, and essence, id 109,
        // at 32876.
        assertSame(Item.ironShovel, Item.itemsById[32767]);
        assertSame(Items.essence, Item.itemsById[32767 + 109]);
        assertSame(Items.essence, Item.rewardItem);
        // A second item on id 109 throws with the conflict message and leaves the first one
        // registered.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new Item(109));
        assertEquals("[Item] CONFLICT @ ID 109", e.getMessage());
        assertSame(Items.essence, Item.itemsById[32767 + 109]);
    }

    @Test
    void stacksSplitWearOutAndTakeTheirSizeFromItemOrBlock() {
        ItemStack arrows = new ItemStack(Item.arrow, 5);
        // split takes the count off this stack and returns a new stack of it with the same id: 5
        // becomes 3 and 2.
        ItemStack part = arrows.split(2);
        assertEquals(3, arrows.count);
        assertEquals(2, part.count);
        assertEquals(arrows.id, part.id);

        ItemStack swords = new ItemStack(Item.woodenSword, 2);
        // After 32 points of damage both swords remain; one more point removes one of them, and
        // the remaining sword starts over at damage 0.
        swords.addDamage(32);
        assertEquals(2, swords.count);
        swords.addDamage(1);
        assertEquals(1, swords.count);
        assertEquals(0, swords.damage);

        // Max stack sizes come from the item or block: coal 2, stone 64, iron shovel 16.
        assertEquals(2, new ItemStack(Item.coal).getMaxStackSize());
        assertEquals(64, new ItemStack(Block.stone).getMaxStackSize());
        assertEquals(16, new ItemStack(Item.ironShovel).getMaxStackSize(), "item id 0 sits at 32767");
    }

    @Test
    void aStackKeepsIdCountAndDamageThroughNbtAndOldIdsMovePast32767() throws Exception {
        // A count of 300 does not fit in a byte, so its coming back unchanged shows the tag keeps
        // it whole; id and damage come back too.
        NbtCompound tag = new ItemStack(Items.essence.shiftedId, 300, 7).writeToNBT(new NbtCompound());
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        tag.write(new java.io.DataOutputStream(bytes));
        ItemStack back = new ItemStack(NbtCompound.read(new java.io.DataInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray()))));
        assertEquals(Items.essence.shiftedId, back.id);
        assertEquals(300, back.count);
        assertEquals(7, back.damage);

        // An old tag with a short id of 300 and a byte "Count" loads with its id moved to 32811
        // and its count of 3 kept.
        NbtCompound old = new NbtCompound();
        old.putShort("id", (short) 300);
        old.putByte("Count", (byte) 3);
        ItemStack moved = new ItemStack(old);
        assertEquals(32811, moved.id);
        assertEquals(3, moved.count);
    }

    @Test
    void aDoorPlacesBothHalvesAndTurnsItsHingeTowardsTheSolidSide() {
        Entity user = new Entity(world);
        ItemStack doors = new ItemStack(Items.firewoodDoor, 2);
        world.setBlock(0, 64, 0, Block.stone.id);
        // Used on the stone's side 2 the door does nothing; on side 1 it sets both halves above
        // the stone and takes one door from the stack.
        assertFalse(doors.getItem().onItemUse(doors, user, world, 0, 64, 0, 2));
        assertTrue(doors.getItem().onItemUse(doors, user, world, 0, 64, 0, 1));
        int door = Block.firewoodBlock.id;
        assertEquals(door, world.getBlockId(0, 65, 0));
        assertEquals(door, world.getBlockId(0, 66, 0));
        // Yaw 0 gives quarter 1; nothing beside it, so the hinge stays.
        assertEquals(1, world.getBlockData(0, 65, 0));
        // The upper half's data is the lower's plus 8: 1 + 8 = 9 here, 4 + 8 = 12 below.
        assertEquals(9, world.getBlockData(0, 66, 0));
        assertEquals(1, doors.count);

        // With stone beside the lower half at x - 1, the lower half takes data 4 instead of 1.
        world.setBlock(10, 64, 0, Block.stone.id);
        world.setBlock(9, 65, 0, Block.stone.id);
        assertTrue(doors.getItem().onItemUse(doors, user, world, 10, 64, 0, 1));
        assertEquals(4, world.getBlockData(10, 65, 0));
        assertEquals(12, world.getBlockData(10, 66, 0));
    }

    @Test
    void placersRecordsPaintingsAndGreenstonePutTheirThingInTheWorld() {
        Entity user = new Entity(world);
        ItemStack carts = new ItemStack(Item.minecartWithChest, 2);
        // The chest cart is refused on air and accepted on the spawner block; it becomes the
        // world's first entity, a PlacedEntity with meta 1 at y 64.5.
        assertFalse(carts.onItemUse(user, world, 0, 64, 0, 1));
        world.setBlock(0, 64, 0, Block.spawnerBlock.id);
        assertTrue(carts.onItemUse(user, world, 0, 64, 0, 1));
        PlacedEntity placed = (PlacedEntity) world.entities.get(0);
        assertEquals(1, placed.meta);
        assertEquals(64.5, placed.y, 1e-6);

        ItemStack record = new ItemStack(Item.recordHiddenDen);
        // The record is used on an empty cell at (5, 70, 5), which then holds block id 2, and its
        // sound name is the last one recorded; a second record used on that cell is refused.
        assertTrue(record.onItemUse(user, world, 5, 70, 5, 1));
        assertEquals(2, world.getBlockId(5, 70, 5));
        assertEquals("hidden_den", sounds.get(sounds.size() - 1));
        assertFalse(new ItemStack(Item.recordLemuria).onItemUse(user, world, 5, 70, 5, 1));

        world.setBlock(3, 64, 3, Block.stone.id);
        ItemStack paintings = new ItemStack(Item.painting, 3);
        // A painting is refused on the stone's side 1 and hung on side 2 as one HangingEntity,
        // taking one from the stack of 3.
        assertFalse(paintings.onItemUse(user, world, 3, 64, 3, 1));
        assertTrue(paintings.onItemUse(user, world, 3, 64, 3, 2));
        assertEquals(1, count(HangingEntity.class));
        assertEquals(2, paintings.count);

        ItemStack greenstone = new ItemStack(Item.greenstone, 2);
        // Greenstone on the stone's top places placeableBlock above it; at (0, 63, 0), whose cell
        // above holds the spawner, it is refused.
        assertTrue(greenstone.onItemUse(user, world, 3, 64, 3, 1));
        assertEquals(Block.placeableBlock.id, world.getBlockId(3, 65, 3));
        assertFalse(greenstone.onItemUse(user, world, 0, 63, 0, 1));
    }

    @Test
    void theFlamebergeThrowsItsParticleAndSetsFireDownAndUpTheRing() {
        // The 9 × 9 stone floor at y 60 and the two-block pillar at (0, 61..62, 3) give the fire a
        // floor and an obstacle three blocks from the user.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                world.setBlock(x, 60, z, Block.stone.id);
            }
        }
        world.setBlock(0, 61, 3, Block.stone.id);
        world.setBlock(0, 62, 3, Block.stone.id);
        Entity user = new Entity(world);
        user.setPosition(0.5, 62, 0.5);
        ItemStack sword = new ItemStack(Items.flameberge);
        // The right click returns the same stack and records one particle.
        assertSame(sword, sword.onItemRightClick(world, user));
        assertEquals(List.of("particle ext.useflame"), sounds);
        int fire = Block.FIRE.id;
        // Three blocks out on x, fire lands at y 61 on the floor; at the pillar it climbs to y 63
        // on top; the cell at y 62 above the floor fire stays air.
        assertEquals(fire, world.getBlockId(3, 61, 0));
        assertEquals(fire, world.getBlockId(0, 63, 3));
        assertEquals(0, world.getBlockId(3, 62, 0));
    }

    @Test
    void theGrayGunSpawnsItsMobOnlyWhereTheWorldHoldsItsBlockAndTheOthersPlaySounds() {
        ItemShears user = new ItemShears(world);
        world.setBlock(0, 64, 0, Block.stone.id);
        ItemStack gun = new ItemStack(Items.grayGun);
        // Without the special block in the world, the gun spawns no mob and plays no sound.
        gun.onItemRightClick(world, user);
        assertEquals(0, count(EntityMob.class));
        // Once a NEUTRAL_SPECIAL block stands beside the stone, the same click spawns one
        // EntityMob and plays its sound.
        world.setBlock(1, 64, 0, Materials.NEUTRAL_SPECIAL.id);
        assertSame(gun, gun.onItemRightClick(world, user));
        assertEquals(1, count(EntityMob.class));

        // Each of these four returns its own stack and plays one notification sound, giving the
        // list checked below.
        for (Item item : new Item[] { Items.hoursLongPastI, Items.hoursLongPastIII, Items.hoursLongPastIV, Items.theOneTrueBook }) {
            ItemStack stack = new ItemStack(item);
            assertSame(stack, stack.onItemRightClick(world, user));
        }
        assertEquals(List.of("ext1605.neutralspecial", "ext.notif", "ext.notif", "ext.notif", "ext.notif"), sounds);
        ItemStack mirror = new ItemStack(Items.hearthenMirror);
        // The mirror returns its stack unchanged; its sounds are not checked.
        assertSame(mirror, mirror.onItemRightClick(world, user));
    }

    @Test
    void toolsAndArmourFollowTierAndSlot() {
        // Harvest follows tier: a stone pickaxe mines metalOre where a wooden one cannot, only
        // diamond mines toughestBlock, and iron mines gemOre.
        assertTrue(Item.stonePickaxe.canHarvestBlock(Block.metalOre));
        assertFalse(Item.woodenPickaxe.canHarvestBlock(Block.metalOre));
        assertFalse(Item.ironPickaxe.canHarvestBlock(Block.toughestBlock));
        assertTrue(Item.diamondPickaxe.canHarvestBlock(Block.toughestBlock));
        assertTrue(Item.ironPickaxe.canHarvestBlock(Block.gemOre));
        assertEquals(4.0F, Item.stonePickaxe.getStrengthVsBlock(null, Block.stone));
        assertEquals(8.0F, Item.diamondAxe.getStrengthVsBlock(null, Block.floor));
        // getUseDuration returns 32 for a wooden pickaxe and 1024 for a diamond shovel.
        assertEquals(32, Item.woodenPickaxe.getUseDuration());
        assertEquals(1024, Item.diamondShovel.getUseDuration());
        assertEquals(10, Item.diamondSword.getDamageVsEntity(null));

        ArmorItem helm = (ArmorItem) Item.ironHelmet;
        ArmorItem chest = (ArmorItem) Item.ironChestplate;
        assertEquals(3, helm.damageReduction);
        assertEquals(8, chest.damageReduction);
        // Multiplication binds before the shift: 11 × 3 << 2 = 33 << 2 = 132 for the iron helmet,
        // and 16 × 3 << 3 = 48 << 3 = 384 for the diamond chestplate.
        assertEquals(11 * 3 << 2, helm.getUseDuration());
        assertEquals(16 * 3 << 3, Item.diamondChestplate.getUseDuration());
    }

    @Test
    void counterStackKeepsEssenceAndCounterThroughNbt() {
        // Only counter and slot 0's count are set; after the write and read, slot 0 also holds
        // essence.
        CounterStack counter = new CounterStack();
        counter.counter = 5;
        counter.getStack(0).count = 7;
        NbtCompound tag = new NbtCompound();
        counter.writeNbt(tag);
        CounterStack back = new CounterStack();
        back.readNbt(tag);
        assertEquals(5, back.counter);
        assertEquals(7, back.getStack(0).count);
        assertEquals(Items.essence.shiftedId, back.getStack(0).id);
        // decreaseStack returns a stack holding what is left: 7 - 3 = 4, then 4 - 5 stops at 0.
        assertEquals(4, back.decreaseStack(0, 3).count);
        assertEquals(0, back.decreaseStack(0, 5).count);
    }

    @Test
    void theWalletRefusesOverdraftsCountsDepositsAndTakesTheRewardItem() {
        UpgradeWallet wallet = new UpgradeWallet(null);
        // An empty wallet refuses -1; after +50, -80 is refused and -30 accepted, leaving 20,
        // while totalDeposited stays at 50.
        assertFalse(wallet.adjustBalance(-1));
        assertTrue(wallet.adjustBalance(50));
        assertFalse(wallet.adjustBalance(-80));
        assertTrue(wallet.adjustBalance(-30));
        assertEquals(20, wallet.getBalance());
        assertEquals(50, wallet.totalDeposited);
        // Essence is taken and raises baseReward to 205; coal is refused.
        assertTrue(wallet.accept(new ItemStack(Items.essence, 5)));
        assertEquals(205, wallet.baseReward);
        assertFalse(wallet.accept(new ItemStack(Item.coal, 5)));
        // Setting dashUnlocked unlocks Dash; Armor stays locked.
        wallet.dashUnlocked = true;
        assertTrue(wallet.isUnlocked(Upgrade.Dash));
        assertFalse(wallet.isUnlocked(Upgrade.Armor));
    }
}
