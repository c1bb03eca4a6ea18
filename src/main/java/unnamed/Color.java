package unnamed;

/**
 * EntityPacket under the name ServerPlayer builds it with.
 */
public class Color extends EntityPacket {
    public Color(Entity player, int level) {
        super(player, level);
    }
}
