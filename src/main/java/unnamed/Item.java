/*
 * Defines the base item type and a global registry: constructing an Item claims slot id + 32767 in
 * the static itemsById array, and a repeated id throws. The static fields build the item set in
 * declaration order through setters that each return the same instance, so the last setter in a
 * chain decides a value. After those fields, the static block calls Items.registerItems, and only
 * then is rewardItem read from Items. The instance methods are default hooks that return fixed
 * values or do nothing, and subclasses can override them; among them only getDamageAmount reads
 * anything from the ItemStack it is given.
 */
package unnamed;

import java.util.Random;

public class Item
{
  /**
   * Public so other code can turn an id into its itemsById index with the same shift the
   * constructor uses.
   */
  public static final int ITEM_ID_OFFSET = 32767;
  /**
   * A single Random shared by every item and subclass, since it is static and protected.
   */
  protected static Random random = new Random();
  /**
   * Slots that no constructor has filled hold null, so a lookup by id + ITEM_ID_OFFSET for an
   * unregistered id yields null.
   */
  public static Item[] itemsById = new Item[65534];
  /**
   * Static fields initialize in textual order, so items register in the order they are declared
   * here. itemsById above is already allocated when this line runs. A duplicate id anywhere in
   * this list fails class initialization of Item.
   */
  public static Item ironShovel = new ShovelItem(0, 2).setIconIndex(82).setName("Iron Shovel").setMaxStackSize(16);
  public static Item ironPickaxe = new SpawnTier(1, 2).setIconIndex(98).setName("Iron Pickaxe").setMaxStackSize(16);
  public static Item ironAxe = new AxeItem(2, 2).setIconIndex(114).setName("Iron Axe").setMaxStackSize(16);
  /**
   * setMaxStackSize runs twice in this chain, and the later 8 overwrites 32. The coal, diamond,
   * ironIngot, goldIngot and greenstone chains below do the same and keep 2, 32, 16, 32 and 3.
   */
  public static Item flintAndSteel = new FlintAndSteelItem(3).setIconIndex(5).setMaxStackSize(32).setName("Flint and Steel").setMaxStackSize(8);
  public static Item apple = new FoodItem(4, 4).setIconIndex(10).setName("Apple").setMaxStackSize(2);
  public static Item bow = new BowItem(5).setIconIndex(21).setName("Bow").setMaxStackSize(8);
  public static Item arrow = new Item(6).setIconIndex(37).setName("Arrow").setMaxStackSize(2);
  public static Item coal = new Item(7).setIconIndex(7).setMaxStackSize(8).setName("Coal").setMaxStackSize(2);
  public static Item diamond = new Item(8).setIconIndex(55).setMaxStackSize(56).setName("Diamond").setMaxStackSize(32);
  public static Item ironIngot = new Item(9).setIconIndex(23).setMaxStackSize(20).setName("Iron Ingot").setMaxStackSize(16);
  public static Item goldIngot = new Item(10).setIconIndex(39).setMaxStackSize(48).setName("Gold Ingot").setMaxStackSize(32);
  public static Item ironSword = new SwordItem(11, 2).setIconIndex(66).setName("Iron Sword").setMaxStackSize(16);
  public static Item woodenSword = new SwordItem(12, 0).setIconIndex(64).setName("Wooden Sword").setMaxStackSize(8);
  public static Item woodenShovel = new ShovelItem(13, 0).setIconIndex(80).setName("Wooden Shovel").setMaxStackSize(8);
  public static Item woodenPickaxe = new SpawnTier(14, 0).setIconIndex(96).setName("Wooden Pickaxe").setMaxStackSize(8);
  public static Item woodenAxe = new AxeItem(15, 0).setIconIndex(112).setName("Wooden Axe").setMaxStackSize(8);
  public static Item stoneSword = new SwordItem(16, 1).setIconIndex(65).setName("Stone Sword").setMaxStackSize(10);
  public static Item stoneShovel = new ShovelItem(17, 1).setIconIndex(81).setName("Stone Shovel").setMaxStackSize(10);
  public static Item stonePickaxe = new SpawnTier(18, 1).setIconIndex(97).setName("Stone Pickaxe").setMaxStackSize(10);
  public static Item stoneAxe = new AxeItem(19, 1).setIconIndex(113).setName("Stone Axe").setMaxStackSize(10);
  public static Item diamondSword = new SwordItem(20, 3).setIconIndex(67).setName("Diamond Sword").setMaxStackSize(32);
  public static Item diamondShovel = new ShovelItem(21, 3).setIconIndex(83).setName("Diamond Shovel").setMaxStackSize(32);
  public static Item diamondPickaxe = new SpawnTier(22, 3).setIconIndex(99).setName("Diamond Pickaxe").setMaxStackSize(32);
  public static Item diamondAxe = new AxeItem(23, 3).setIconIndex(115).setName("Diamond Axe").setMaxStackSize(32);
  public static Item stick = new Item(24).setIconIndex(53).setHandheld().setName("Stick").setMaxStackSize(2);
  public static Item bowl = new Item(25).setIconIndex(71).setName("Bowl").setMaxStackSize(2);
  public static Item mushroomSoup = new SoupItem(26, 10).setIconIndex(72).setName("Soup").setMaxStackSize(12);
  public static Item goldenSword = new SwordItem(27, 0).setIconIndex(68).setName("Golden Sword").setMaxStackSize(24);
  public static Item goldenShovel = new ShovelItem(28, 0).setIconIndex(84).setName("Golden Shovel").setMaxStackSize(24);
  public static Item goldenPickaxe = new SpawnTier(29, 0).setIconIndex(100).setName("Golden Pickaxe").setMaxStackSize(24);
  public static Item goldenAxe = new AxeItem(30, 0).setIconIndex(116).setName("Golden Axe").setMaxStackSize(24);
  public static Item silk = new Item(31).setIconIndex(8).setName("Silk").setMaxStackSize(12);
  public static Item feather = new Item(32).setIconIndex(24).setName("Feather").setMaxStackSize(4);
  public static Item gunpowder = new Item(33).setIconIndex(40).setName("Gunpowder").setMaxStackSize(4);
  public static Item woodenHoe = new HoeItem(34, 0).setIconIndex(128).setName("Wooden Hoe").setMaxStackSize(4);
  public static Item stoneHoe = new HoeItem(35, 1).setIconIndex(129).setName("Stone Hoe").setMaxStackSize(8);
  public static Item steelHoe = new HoeItem(36, 2).setIconIndex(130).setName("Steel Hoe").setMaxStackSize(12);
  public static Item diamondHoe = new HoeItem(37, 3).setIconIndex(131).setName("Diamond Hoe").setMaxStackSize(16);
  public static Item goldenHoe = new HoeItem(38, 1).setIconIndex(132).setName("Golden Hoe").setMaxStackSize(8);
  /**
   * Reading Block.crops.id here requires the Block class to be initialized, so Item's
   * initialization can trigger Block's.
   */
  public static Item seeds = new SeedItem(39, Block.crops.id).setIconIndex(9).setName("Seeds").setMaxStackSize(1);
  public static Item wheat = new Item(40).setIconIndex(25).setName("Wheat").setMaxStackSize(4);
  public static Item bread = new FoodItem(41, 5).setIconIndex(41).setName("Bread").setMaxStackSize(8);
  public static Item leatherHelm = new ArmorItem(42, 0, 0, 0).setIconIndex(0).setName("Leather Helm").setMaxStackSize(4);
  public static Item leatherJacket = new ArmorItem(43, 0, 0, 1).setIconIndex(16).setName("Leather Jacket").setMaxStackSize(4);
  public static Item leatherLeggings = new ArmorItem(44, 0, 0, 2).setIconIndex(32).setName("Leather Pants").setMaxStackSize(4);
  public static Item leatherBoots = new ArmorItem(45, 0, 0, 3).setIconIndex(48).setName("Leather Boots").setMaxStackSize(4);
  public static Item raggedHelmet = new ArmorItem(46, 1, 1, 0).setIconIndex(1).setName("Ragged Helm").setMaxStackSize(8);
  public static Item raggedChestplate = new ArmorItem(47, 1, 1, 1).setIconIndex(17).setName("Ragged Suit").setMaxStackSize(8);
  public static Item raggedLeggings = new ArmorItem(48, 1, 1, 2).setIconIndex(33).setName("Ragged Leggings").setMaxStackSize(8);
  public static Item raggedBoots = new ArmorItem(49, 1, 1, 3).setIconIndex(49).setName("Ragged Boots").setMaxStackSize(8);
  public static Item ironHelmet = new ArmorItem(50, 2, 2, 0).setIconIndex(2).setName("Iron Helm").setMaxStackSize(16);
  public static Item ironChestplate = new ArmorItem(51, 2, 2, 1).setIconIndex(18).setName("Iron Chestplate").setMaxStackSize(16);
  public static Item ironLeggings = new ArmorItem(52, 2, 2, 2).setIconIndex(34).setName("Iron Leggings").setMaxStackSize(16);
  public static Item ironBoots = new ArmorItem(53, 2, 2, 3).setIconIndex(50).setName("Iron Boots").setMaxStackSize(16);
  public static Item diamondHelmet = new ArmorItem(54, 3, 3, 0).setIconIndex(3).setName("Diamond Helm").setMaxStackSize(32);
  public static Item diamondChestplate = new ArmorItem(55, 3, 3, 1).setIconIndex(19).setName("Diamond Chestplate").setMaxStackSize(32);
  public static Item diamondLeggings = new ArmorItem(56, 3, 3, 2).setIconIndex(35).setName("Diamond Leggings").setMaxStackSize(32);
  public static Item diamondBoots = new ArmorItem(57, 3, 3, 3).setIconIndex(51).setName("Diamond Boots").setMaxStackSize(32);
  public static Item goldenHelmet = new ArmorItem(58, 1, 4, 0).setIconIndex(4).setName("Golden Helm").setMaxStackSize(32);
  public static Item goldenChestplate = new ArmorItem(59, 1, 4, 1).setIconIndex(20).setName("Golden Chestplate").setMaxStackSize(16);
  public static Item goldenLeggings = new ArmorItem(60, 1, 4, 2).setIconIndex(36).setName("Golden Leggings").setMaxStackSize(16);
  public static Item goldenBoots = new ArmorItem(61, 1, 4, 3).setIconIndex(52).setName("Golden Boots").setMaxStackSize(16);
  public static Item flint = new Item(62).setIconIndex(6).setMaxStackSize(12).setName("Flint");
  public static Item rawPorkchop = new FoodItem(63, 3).setIconIndex(87).setMaxStackSize(8).setName("Raw Pork");
  public static Item cookedPorkchop = new FoodItem(64, 8).setIconIndex(88).setMaxStackSize(16).setName("Cooked Pork");
  public static Item painting = new OrientedPlacer(65).setIconIndex(26).setName("Painting").setMaxStackSize(4);
  public static Item goldenApple = new FoodItem(66, 42).setIconIndex(11).setMaxStackSize(90).setName("Golden Apple");
  public static Item sign = new ItemLadder(67).setIconIndex(42).setName("Sign").setMaxStackSize(1);
  public static Item woodenDoor = new DoorBlock(68, Material.GRASS).setIconIndex(43).setName("Wooden Door").setMaxStackSize(4);
  public static Item bucket = new BucketItem(69, 0).setIconIndex(74).setName("Bucket").setMaxStackSize(16);
  public static Item waterBucket = new BucketItem(70, Block.water.id).setIconIndex(75).setName("Water Bucket").setMaxStackSize(16);
  public static Item lavaBucket = new BucketItem(71, Block.lava.id).setIconIndex(76).setName("Lava Bucket").setMaxStackSize(16);
  public static Item minecart = new BlockPlacer(72, 0).setIconIndex(135).setName("Minecart").setMaxStackSize(32);
  public static Item saddle = new SaddleItem(73).setIconIndex(104).setName("Saddle").setMaxStackSize(16);
  public static Item ironDoor = new DoorBlock(74, Material.SAND).setIconIndex(44).setName("Steel door").setMaxStackSize(16);
  public static Item greenstone = new MovementTrigger(75).setIconIndex(56).setMaxStackSize(8).setName("Greenstone").setMaxStackSize(3);
  public static Item snowball = new SnowballItem(76).setIconIndex(14).setName("Snowball").setMaxStackSize(1);
  public static Item boat = new BoatItem(77).setIconIndex(136).setName("Boat").setMaxStackSize(8);
  public static Item leather = new Item(78).setIconIndex(103).setName("Leather").setMaxStackSize(2);
  public static Item milkBucket = new BucketItem(79, -1).setIconIndex(77).setName("Milk Bucket").setMaxStackSize(8);
  public static Item brick = new Item(80).setIconIndex(22).setName("Brick").setMaxStackSize(4);
  public static Item clay = new Item(81).setIconIndex(57).setName("Clay").setMaxStackSize(4);
  public static Item reed = new ReedItem(82, Block.reed).setIconIndex(27).setName("Reed").setMaxStackSize(4);
  public static Item paper = new Item(83).setIconIndex(58).setName("Paper").setMaxStackSize(5);
  public static Item book = new Item(84).setIconIndex(59).setName("Book").setMaxStackSize(16);
  public static Item sludge = new Item(85).setIconIndex(30).setMaxStackSize(10).setName("Sludge");
  public static Item minecartWithChest = new BlockPlacer(86, 1).setIconIndex(151).setName("Minecart with a Chest").setMaxStackSize(16);
  public static Item minecartWithFurnace = new BlockPlacer(87, 2).setIconIndex(167).setName("Minecart with a Furnace").setMaxStackSize(16);
  public static Item egg = new Item(88).setIconIndex(12).setName("Egg").setMaxStackSize(2);
  public static Item compass = new Item(89).setIconIndex(54).setName("Compass").setMaxStackSize(16);
  /**
   * Id 1999 breaks from the run of ids 0 to 88 above and lands in slot 34766.
   */
  public static Item fishingRod = new Item(1999).setIconIndex(70).setName("Fishing Rod").setMaxStackSize(16);
  /** The first record: record items count their block from its id. */
  public static Item recordLemuria = new ClusterFeature(2000, "lemuria").setIconIndex(240).setMaxStackSize(128).setName("Record (Lemuria)");
  public static Item recordHiddenDen = new ClusterFeature(2001, "hidden_den").setIconIndex(241).setMaxStackSize(128).setName("Record (Hidden Den)");
  // The plain items DungeonFeature's and WallDecorFeature's loot chests draw.
  public static final Item basicItemLoot = bread, stackItemLoot = wheat, rareLoot = goldenApple, uncommonLoot = compass;
  /**
   * Equals the item's id plus ITEM_ID_OFFSET, which is its index in itemsById; for stick, id 24
   * gives 32791. It is final and set once in the constructor.
   */
  public final int shiftedId;
  /**
   * Default of 64 until setMaxDamage is called; none of the item chains in this class call it.
   */
  protected int maxDamage = 64;
  /**
   * No setter exists here, so 32 stays unless a subclass assigns the protected field;
   * getUseDuration returns it as is.
   */
  protected int useDuration = 32;
  /**
   * Public and mutable. The base getIconIndex returns it for every stack, whatever the stack's
   * state.
   */
  public int iconIndex;
  /**
   * Only setHandheld sets it, and among the items here only stick calls that.
   */
  protected boolean handheld = false;

  /**
   * Registers this item in itemsById at slot 32767 + id, the same shift as ITEM_ID_OFFSET. For
   * example, id 0 goes to slot 32767 and id 2001 goes to slot 34768. With an array of 65534 slots,
   * id must lie between -32767 and 32766, or the store throws ArrayIndexOutOfBoundsException.
   */
  public Item(int id) {
    // The shift is applied before the duplicate check, so the check and the store both use the
    // same array index.
    shiftedId = (ITEM_ID_OFFSET + id);
    // A second item with the same id fails here, and the message shows the unshifted id. Because
    // the items are static fields, the exception surfaces while Item is being initialized.
    if (itemsById[shiftedId] != null)
    {
      throw new RuntimeException("[Item] CONFLICT @ ID " + id);
    }
    // The slot is written only after the check passes, so the first item registered with an id
    // keeps its slot.
    itemsById[shiftedId] = this;
  }

  /**
   * Like every setter here, it returns this so calls can be chained in a field initializer and
   * still yield the registered instance.
   */
  public Item setIconIndex(int index) {
    iconIndex = index;
    return this;
  }

  public Item setMaxDamage(int damage) {
    maxDamage = damage;
    return this;
  }
  /**
   * Instance initializers run before the constructor body, so every new item starts at 1. The
   * value changes only when setMaxStackSize is called, and the last call in a chain wins.
   */
  public int maxStackSize = 1;
  protected String name = "";
  static {
    // Runs once, during Item's class initialization, after every static item field above has been
    // constructed and registered, and before rewardItem is assigned.
    Items.registerItems();
  }
  /** The item an UpgradeWallet takes to raise its base reward; declared after the block above so Items is filled. */
  public static Item rewardItem = Items.essence;

  public String getName() {
    return name;
  }

  public Item setName(String name) {
    this.name = name;
    return this;
  }

  public Item setMaxStackSize(int maxStackSize) {
    this.maxStackSize = maxStackSize;
    return this;
  }

  /**
   * The base version ignores the stack and returns the shared iconIndex.
   */
  public int getIconIndex(ItemStack itemStack)
  {
    return iconIndex;
  }

  /**
   * The base version leaves the world untouched and returns false for every position and side.
   */
  public boolean onItemUse(ItemStack itemStack, Entity player, World world, int x, int y, int z, int side)
  {
    return false;
  }

  /**
   * Returns 1.0F for every block and stack in the base class.
   */
  public float getStrengthVsBlock(ItemStack itemStack, Block block) {
    return 1.0F;
  }

  /**
   * Returns the same stack it was given, unchanged.
   */
  public ItemStack onItemRightClick(ItemStack itemStack, World world, Entity player) {
    return itemStack;
  }

  public int getMaxDamage() {
    return maxDamage;
  }

  /**
   * Returns the protected field, which is 32 unless a subclass changed it.
   */
  public int getUseDuration() {
    return useDuration;
  }

  /**
   * Empty hook. The same holds for onBlockDestroyed, onCrafted and onArmorTick below, so the base
   * item does nothing at those points.
   */
  public void onUpdate(ItemStack itemStack, ItemShears entity) {
  }

  public void onBlockDestroyed(ItemStack itemStack, int blockId, int x, int y, int z) {
  }

  /**
   * Returns 1 for every entity in the base class.
   */
  public int getDamageVsEntity(Entity entity) {
    return 1;
  }

  /**
   * Returns false for every block in the base class.
   */
  public boolean canHarvestBlock(Block block) {
    return false;
  }

  public void onCrafted(ItemStack itemStack, ItemShears entity) {
  }

  /**
   * Only flips the flag to true; no method here sets it back to false.
   */
  public Item setHandheld() {
    handheld = true;
    return this;
  }

  public boolean isHandheld() {
    return handheld;
  }

  /** The damage a stack of this item has taken. */
  public int getDamageAmount(ItemStack itemStack) {
    // Read straight from the stack's own field; the item's maxDamage is not consulted, so the
    // result is not clamped to it.
    return itemStack.damage;
  }

  public void onArmorTick(ItemStack itemStack, ItemShears entity) {
  }
}
