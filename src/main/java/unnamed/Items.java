/*
 * Holds one public static Item reference per game item and fills these fields in the single pass
 * of registerItems. Each item is built by its constructor, whose first argument is a number used
 * once across the method, and then by a chain of setters for icon index, stack size, display name
 * and, for three items, setHandheld. Until registerItems runs these fields hold null, so any code
 * that reads them must run after registration.
 */
package unnamed;

public class Items {

    // Gear
    public static Item obsidianHelm;
    public static Item obsidianChestplate;
    public static Item obsidianLeggings;
    public static Item obsidianBoots;

    public static Item obsidianSword;
    public static Item obsidianShovel;
    public static Item obsidianPickaxe;
    public static Item obsidianAxe;
    public static Item obsidianHoe;

    public static Item obsidianIngot;

    public static Item dyeBlack;
    public static Item dyeGreen;
    public static Item dyeBlue;
    public static Item dyePink;

    public static Item fryshroom;

    public static Item liquifiedFlame;
    public static Item flameberge;

    public static Item sunglasses;
    public static Item firewoodDoor;

    public static Item essence;

    public static Item eraser;

    public static Item essenceRifle;

    public static Item hubDoor;
    public static Item spear;
    public static Item reservedItem;

    // Records
    public static Item recordDownbeatUplink;
    public static Item recordSandcastles;
    public static Item recordK2;
    /**
     * Declared under the records heading, but both pear fields are built as FoodItem instances,
     * not record types.
     */
    public static Item pear;

    public static Item obsidianPear;

    public static Item rokkubitoru;

    public static Item recordDesambrier;
    public static Item recordJuhry;
    public static Item recordGyldanSverd;

    public static Item highwoodDoor;

    public static Item myconDoor;

    public static Item stylishVisor;
    public static Item stylishChestplate;
    public static Item stylishShorts;
    public static Item stylishShoes;

    public static Item bismuthIngot;
    public static Item myconStrand;
    public static Item myconSword;
    public static Item myconShovel;
    public static Item myconPickaxe;
    public static Item myconAxe;
    public static Item myconHoe;

    public static Item granularSalt;
    public static Item grayGun;

    public static Item teaLeaf;
    public static Item teaBucket;
    public static Item teaDoor;

    public static Item laceAgate;
    public static Item clinohumite;
    public static Item malachite;
    public static Item pyrite;

    public static Item hoursLongPastI;
    public static Item hoursLongPastII;
    public static Item hoursLongPastIII;
    public static Item hoursLongPastIV;
    public static Item theOneTrueBook;

    public static Item hearthenMirror;

    public static Item rainConch;

    public static Item frigidBits;
    public static Item candyIce;
    public static Item iceDoor;

    public static Item observerFur;

    /**
     * Blocks must be registered before this runs. The door items read Blocks.firewoodBlock,
     * hubBlock, highwoodBlock, myconBlock, teaBlock and iceBlock. Casting a still-null field to
     * DoorTileBlock does not throw, so the door would quietly receive null. Item's class init makes
     * the one call; a second call fails with Item's CONFLICT error. All icon indices used here fall within 0 to 255, and no
     * two items share one.
     */
    public static void registerItems() {
        // The four obsidian armor pieces share the middle arguments 4 and 5, and the last argument
        // runs 0, 1, 2, 3 from helm to boots. Their icons step by 16 (144, 160, 176, 192), and the
        // tools below follow the same step one index higher.
        obsidianHelm = new ArmorItem(90,
                4, 5, 0)
                .setIconIndex(144)
                .setMaxStackSize(128)
                .setName("Obsidian Helm");
        obsidianChestplate = new ArmorItem(91,
                4, 5, 1)
                .setIconIndex(160)
                .setMaxStackSize(128)
                .setName("Obsidian Chestplate");
        obsidianLeggings = new ArmorItem(92,
                4, 5, 2)
                .setIconIndex(176)
                .setMaxStackSize(128)
                .setName("Obsidian Leggings");
        obsidianBoots = new ArmorItem(93,
                4, 5, 3)
                .setIconIndex(192)
                .setMaxStackSize(128)
                .setName("Obsidian Boots");

        // All five obsidian tools pass 5 as their second argument, while the mycon tools further
        // down pass 0.
        obsidianSword = new SwordItem(94,
                5)
                .setIconIndex(145)
                .setName("Obsidian Sword")
                .setMaxStackSize(128);
        obsidianShovel = new ShovelItem(95,
                5)
                .setIconIndex(161)
                .setName("Obsidian Shovel")
                .setMaxStackSize(128);
        obsidianPickaxe = new PickaxeItem(96,
                5)
                .setIconIndex(177)
                .setName("Obsidian Pickaxe")
                .setMaxStackSize(128);
        obsidianAxe = new AxeItem(97,
                5)
                .setIconIndex(193)
                .setName("Obsidian Axe")
                .setMaxStackSize(128);
        // Unlike the other obsidian tools, which allow 128, the hoe and the ingot below cap stacks
        // at 98.
        obsidianHoe = new HoeItem(98,
                5)
                .setIconIndex(209)
                .setName("Obsidian Hoe")
                .setMaxStackSize(98);
        obsidianIngot = new Item(99)
                .setIconIndex(208)
                .setMaxStackSize(98)
                .setName("Obsidian Ingot");
        // The four dyes take consecutive numbers 100 to 103 and consecutive icons 146 to 149, each
        // with a stack size of 8.
        dyeBlack = new Item(100)
                .setIconIndex(146)
                .setName("Dye (Black)")
                .setMaxStackSize(8);
        dyeGreen = new Item(101)
                .setIconIndex(147)
                .setName("Dye (Green)")
                .setMaxStackSize(8);
        dyeBlue = new Item(102)
                .setIconIndex(148)
                .setName("Dye (Blue)")
                .setMaxStackSize(8);
        dyePink = new Item(103)
                .setIconIndex(149)
                .setName("Dye (Pink)")
                .setMaxStackSize(8);
        // FoodItem's second argument differs per food: 6 here, then 2, 4, 42, 1, 21 and 10 for the
        // later foods.
        fryshroom = new FoodItem(104,
                6)
                .setIconIndex(162)
                .setName("Fryshroom")
                .setMaxStackSize(16);
        liquifiedFlame = new FoodItem(105,
                2)
                .setIconIndex(178)
                .setName("Liquified Flame")
                .setMaxStackSize(1);
        // Built with FlameFeature rather than an Item subtype named for weapons, and it is one of
        // the few items whose icon lies below 128.
        flameberge = new FlameFeature(106)
                .setIconIndex(69)
                .setName("Flameberge")
                .setMaxStackSize(64);
        // Shares the ArmorItem form of the helms, with 0 as the last argument, but passes 1 and 6
        // where obsidian armor passes 4 and 5.
        sunglasses = new ArmorItem(107,
                1, 6, 0)
                .setIconIndex(210)
                .setName("Sunglasses")
                .setMaxStackSize(32);
        // Each door item casts a Blocks field to DoorTileBlock. If that field holds a block of
        // another type, the cast throws ClassCastException at registration. Firewood, highwood,
        // mycon and tea doors pass Material.SAND, the hub door passes Material.GRASS and the ice
        // door passes Material.ICE.
        firewoodDoor = new DoorBlock(108,
                Material.SAND, (DoorTileBlock) Blocks.firewoodBlock)
                .setIconIndex(179)
                .setName("Firewood Door")
                .setMaxStackSize(8);
        essence = new Item(109)
                .setIconIndex(195)
                .setName("Essence")
                .setMaxStackSize(1);
        // The second argument is Integer.MAX_VALUE, while the stack size is still limited to 1.
        eraser = new SizedItem(110,
                Integer.MAX_VALUE)
                .setIconIndex(194)
                .setName("Eraser")
                .setMaxStackSize(1);
        // setHandheld is called on only three items here: this rifle, the spear and the gray gun.
        essenceRifle = new RangedItem(111)
                .setIconIndex(180)
                .setMaxStackSize(22)
                .setHandheld()
                .setName("Essence Rifle");
        // No setMaxStackSize call in this chain, so the hub door keeps whatever stack size the
        // DoorBlock constructor leaves.
        hubDoor = new DoorBlock(112,
                Material.GRASS, (DoorTileBlock) Blocks.hubBlock)
                .setIconIndex(44)
                .setName("Hub Door");
        spear = new SpearItem(113)
                .setIconIndex(85)
                .setMaxStackSize(22)
                .setHandheld()
                .setName("Spear")
                .setMaxStackSize(14);
        // The six ClusterFeature records and the one CustomRecordItem use numbers 2003 to 2009,
        // apart from the 90 to 148 run used by every other item. The string argument is passed
        // exactly as written, with mixed case such as "K2" and "Juhry".
        recordDownbeatUplink = new ClusterFeature(2003,
                "downbeat_uplink")
                .setIconIndex(242)
                .setMaxStackSize(128)
                .setName("Record (Downbeat Uplink)");
        recordSandcastles = new ClusterFeature(2004,
                "sandcastles")
                .setIconIndex(246)
                .setMaxStackSize(128)
                .setName("Record (Sandcastles)");
        recordK2 = new ClusterFeature(2005,
                "K2")
                .setIconIndex(247)
                .setMaxStackSize(128)
                .setName("Record (K2)");
        // Numbering of ordinary items resumes at 114, the next number after the spear's 113,
        // because the records in between use the 2000s range.
        pear = new FoodItem(114,
                4)
                .setIconIndex(248)
                .setName("Pear")
                .setMaxStackSize(2);
        obsidianPear = new FoodItem(115,
                42)
                .setIconIndex(249)
                .setName("Obsidian Pear")
                .setMaxStackSize(77);
        // Built as CustomRecordItem rather than ClusterFeature, though its number 2006 falls
        // inside the record range between Sandcastles' 2004 and Desambrier's 2007.
        rokkubitoru = new CustomRecordItem(2006,
                "RokkubitoruTune")
                .setIconIndex(212)
                .setMaxStackSize(8)
                .setName("Rokkubitoru");
        recordDesambrier = new ClusterFeature(2007,
                "desambrier")
                .setIconIndex(250)
                .setMaxStackSize(128)
                .setName("Record (Desambrier)");
        recordJuhry = new ClusterFeature(2008,
                "Juhry")
                .setIconIndex(251)
                .setMaxStackSize(128)
                .setName("Record (Juhry)");
        recordGyldanSverd = new ClusterFeature(2009,
                "GyldanSverd")
                .setIconIndex(243)
                .setMaxStackSize(128)
                .setName("Record (Gyldan Sverd)");
        highwoodDoor = new DoorBlock(116,
                Material.SAND, (DoorTileBlock) Blocks.highwoodBlock)
                .setIconIndex(253)
                .setName("Highwood Door")
                .setMaxStackSize(8);
        myconDoor = new DoorBlock(117,
                Material.SAND, (DoorTileBlock) Blocks.myconBlock)
                .setIconIndex(252)
                .setName("Mycon Door")
                .setMaxStackSize(8);
        // The stylish set mirrors the obsidian armor layout: last argument 0 to 3 and icons
        // stepping by 16 from 150. It passes 1 and 7 as the middle arguments and caps stacks at
        // 16.
        stylishVisor = new ArmorItem(118,
                1, 7, 0)
                .setIconIndex(150)
                .setMaxStackSize(16)
                .setName("Stylish Visor");
        stylishChestplate = new ArmorItem(119,
                1, 7, 1)
                .setIconIndex(166)
                .setMaxStackSize(16)
                .setName("Stylish Chestplate");
        stylishShorts = new ArmorItem(120,
                1, 7, 2)
                .setIconIndex(182)
                .setMaxStackSize(16)
                .setName("Stylish Shorts");
        stylishShoes = new ArmorItem(121,
                1, 7, 3)
                .setIconIndex(198)
                .setMaxStackSize(16)
                .setName("Stylish Shoes");
        bismuthIngot = new Item(122)
                .setIconIndex(254)
                .setName("Bismuth Ingot")
                .setMaxStackSize(36);
        myconStrand = new Item(123)
                .setIconIndex(255)
                .setName("Mycon Strand")
                .setMaxStackSize(8);
        // The mycon tools pass 0 as the second argument. Only the pickaxe uses its own class,
        // MyconPickaxeItem, while the sword, shovel, axe and hoe reuse the obsidian tool classes.
        myconSword = new SwordItem(124,
                0)
                .setIconIndex(231)
                .setName("Mycon Sword")
                .setMaxStackSize(16);
        myconShovel = new ShovelItem(125,
                0)
                .setIconIndex(232)
                .setName("Mycon Shovel")
                .setMaxStackSize(16);
        myconPickaxe = new MyconPickaxeItem(126,
                0)
                .setIconIndex(233)
                .setName("Mycon Pickaxe")
                .setMaxStackSize(16);
        myconAxe = new AxeItem(127,
                0)
                .setIconIndex(234)
                .setName("Mycon Axe")
                .setMaxStackSize(16);
        // The hoe caps stacks at 8, half the 16 used by the other mycon tools.
        myconHoe = new HoeItem(128,
                0)
                .setIconIndex(235)
                .setName("Mycon Hoe")
                .setMaxStackSize(8);
        granularSalt = new Item(129)
                .setIconIndex(211)
                .setName("Granular Salt")
                .setMaxStackSize(8);
        // Built with NeutralSpecialMob and marked handheld, with a stack size of 128.
        grayGun = new NeutralSpecialMob(130)
                .setIconIndex(238)
                .setMaxStackSize(128)
                .setHandheld()
                .setName("Gray Gun");
        teaLeaf = new FoodItem(131,
                1)
                .setIconIndex(79)
                .setName("Tea Leaf")
                .setMaxStackSize(8);
        teaBucket = new FoodItem(132,
                21)
                .setIconIndex(78)
                .setName("Tea Bucket")
                .setMaxStackSize(32);
        teaDoor = new DoorBlock(133,
                Material.SAND, (DoorTileBlock) Blocks.teaBlock)
                .setIconIndex(86)
                .setName("Tea Door")
                .setMaxStackSize(16);
        // The four minerals are the only items here with stack sizes above 128: 519, 815, 639 and
        // 372.
        laceAgate = new Item(134)
                .setIconIndex(29)
                .setMaxStackSize(519)
                .setName("Lace Agate");
        clinohumite = new Item(135)
                .setIconIndex(13)
                .setMaxStackSize(815)
                .setName("Clinohumite");
        malachite = new Item(136)
                .setIconIndex(45)
                .setMaxStackSize(639)
                .setName("Malachite");
        pyrite = new Item(137)
                .setIconIndex(61)
                .setMaxStackSize(372)
                .setName("Pyrite");
        // The four Hours Long Past items use four different classes, and IV shares
        // NotificationSoundAction with The One True Book. Their icons run 224 to 228 in a row, but
        // their numbers are 138 and then 144 to 147, because 139 to 143 went to the items built
        // after this group.
        hoursLongPastI = new MusicItem(138)
                .setIconIndex(224)
                .setMaxStackSize(64)
                .setName("Hours Long Past I");
        hoursLongPastII = new RecordItem(144)
                .setIconIndex(225)
                .setMaxStackSize(64)
                .setName("Hours Long Past II");
        hoursLongPastIII = new NotificationItem(145)
                .setIconIndex(226)
                .setMaxStackSize(64)
                .setName("Hours Long Past III");
        hoursLongPastIV = new NotificationSoundAction(146)
                .setIconIndex(227)
                .setMaxStackSize(64)
                .setName("Hours Long Past IV");
        theOneTrueBook = new NotificationSoundAction(147)
                .setIconIndex(228)
                .setMaxStackSize(64)
                .setName("The One True Book");
        hearthenMirror = new GiantSpawnEntity(139)
                .setIconIndex(89)
                .setMaxStackSize(128)
                .setName("Hearthen Mirror");
        rainConch = new ConchItem(140)
                .setIconIndex(73)
                .setMaxStackSize(12)
                .setName("Rain Conch");
        frigidBits = new Item(141)
                .setIconIndex(105)
                .setMaxStackSize(7)
                .setName("Frigid Bits");
        candyIce = new FoodItem(142,
                10)
                .setIconIndex(90)
                .setName("Candy Ice")
                .setMaxStackSize(17);
        // The only door built with Material.ICE, and it reads Blocks.iceBlock like the other doors
        // read their own blocks.
        iceDoor = new DoorBlock(143,
                Material.ICE, (DoorTileBlock) Blocks.iceBlock)
                .setIconIndex(91)
                .setName("Ice Door")
                .setMaxStackSize(8);
        // 148 is the highest number below the 2000s range in this method. A new ordinary item must
        // not reuse any number from 90 to 148, since each one is already taken exactly once.
        observerFur = new Item(148)
                .setIconIndex(119)
                .setMaxStackSize(17)
                .setName("Observer Fur");
    }

}
