package unnamed;

/** A bucket, empty (liquid 0) or holding the liquid block it is made with. */
public class BucketItem extends Item {
    public BucketItem(int id, int liquidId) {
        super(id);
        this.maxDamage = 1;
    }
}
