package unnamed;

/** The first of the Hours Long Past set: plays the notification sound like the others. */
public class MusicItem extends NotificationItem {
    public MusicItem(int id) {
        super(id);
    }
}
