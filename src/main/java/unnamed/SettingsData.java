package unnamed;

/**
 * Vec3 (a dropped item's spawn packet) under the name EntityTracker builds it with.
 */
public class SettingsData extends Vec3 {
    public SettingsData(ItemEntity item) {
        super(item);
    }
}
