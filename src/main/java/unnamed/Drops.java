package unnamed;

/**
 * Items that mobs drop.
 */
public class Drops {
	/** The heart the giant boss drops. */
	public static final Item HEART = new Item(149).setMaxStackSize(64).setName("Heart");
}
