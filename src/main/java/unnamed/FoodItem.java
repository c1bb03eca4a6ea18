package unnamed;

/** Food, used up in one go. */
public class FoodItem extends Item {
    public FoodItem(int id, int healAmount) {
        super(id);
        this.maxDamage = 1;
    }
}
