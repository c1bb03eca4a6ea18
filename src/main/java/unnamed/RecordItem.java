package unnamed;

/** The second of the Hours Long Past set: plays the notification sound like the others. */
public class RecordItem extends NotificationItem {
    public RecordItem(int id) {
        super(id);
    }
}
