package unnamed;

/** The sign item. */
public class ItemLadder extends Item {
    public ItemLadder(int id) {
        super(id);
    }
}
