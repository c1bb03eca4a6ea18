package unnamed;

/**
 * An entity that comes in three kinds (type 0 to 2); EntityTracker announces it with the event
 * codes 10 to 12.
 */
public class EquipmentHolder extends Entity {
    public int type;

    public EquipmentHolder(World world, int type) {
        super(world);
        this.type = type;
    }
}
