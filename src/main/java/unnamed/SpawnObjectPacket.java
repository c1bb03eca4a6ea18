package unnamed;

/**
 * An object entity that EntityTracker announces with the event code 1.
 */
public class SpawnObjectPacket extends Entity {

    public SpawnObjectPacket(World world) {
        super(world);
    }
}
