package unnamed;

/** A thrusting weapon of the stone tier. */
public class SpearItem extends SwordItem {
    public SpearItem(int id) {
        super(id, 1);
    }
}
