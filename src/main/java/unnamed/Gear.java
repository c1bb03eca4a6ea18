package unnamed;

/**
 * The gear a room's loot chest can hold: one sword, one tool and one piece of armour.
 */
public class Gear {
	public static Item gearLoot = Item.ironSword;
	public static Item spareGearLoot = Item.ironPickaxe;
	public static Item bonusGearLoot = Item.ironHelmet;
}
