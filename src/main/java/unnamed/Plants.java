/*
 * Gives plain names to some of Block's plant and ore blocks. Each field copies Block's field once,
 * when Plants is first initialised.
 */
package unnamed;

/** Names of Block's plants and ores as the chunk generator reads them. */
public class Plants {
    public static final Block TALL_GRASS = Block.tallGrass;
    public static final Block DEAD_BUSH = Block.deadBush;
    public static final Block BROWN_MUSHROOM = Block.brownMushroom;
    public static final Block CACTUS = Block.cactus;
    /**
     * These are the same Block objects as Block's fields, not new blocks, so comparing them with
     * == against Block's fields holds.
     */
    public static final Block COAL_ORE_VARIANT = Block.coalOreVariant;
    public static final Block IRON_ORE_VARIANT = Block.ironOreVariant;
    public static final Block GOLD_ORE_VARIANT = Block.goldOreVariant;
    public static final Block REDSTONE_ORE_VARIANT = Block.redstoneOreVariant;
    public static final Block PUMPKIN_VARIANT = Block.pumpkinVariant;
    public static final Block AMETHYST_ORE = Block.amethystOre;
    public static final Block EMERALD_ORE = Block.emeraldOre;
    public static final Block RUBY_ORE = Block.rubyOre;
    public static final Block SAPPHIRE_ORE = Block.sapphireOre;
    public static final Block TOPAZ_ORE = Block.topazOre;
}
