package unnamed;

/** Food served in a bowl. */
public class SoupItem extends FoodItem {
    public SoupItem(int id, int healAmount) {
        super(id, healAmount);
    }
}
