package unnamed;

/** A record with its own tune name. */
public class CustomRecordItem extends ClusterFeature {
    public CustomRecordItem(int id, String tune) {
        super(id, tune);
    }
}
