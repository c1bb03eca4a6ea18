package unnamed;

/** A pickaxe under its plain name: the stone and ore rules of SpawnTier. */
public class PickaxeItem extends SpawnTier {
    public PickaxeItem(int id, int tier) {
        super(id, tier);
    }
}
