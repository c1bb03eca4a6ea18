package unnamed;

/**
 * The items DungeonFeature's containers draw as loot, named from Item's.
 */
public class LootItems {
	public static final Item singleLoot = Item.saddle;
	public static final Item stackLoot = Item.ironIngot;
	public static final Item extraStackLoot = Item.gunpowder;
	public static final Item bonusStackLoot = Item.silk;
	public static final Item plainLoot = Item.bucket;
	public static final Item halfChanceLoot = Item.greenstone;
}
