package unnamed;

/** The mycon set's pickaxe. */
public class MyconPickaxeItem extends PickaxeItem {
    public MyconPickaxeItem(int id, int tier) {
        super(id, tier);
    }
}
