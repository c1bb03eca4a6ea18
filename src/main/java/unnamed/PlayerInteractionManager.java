package unnamed;

/**
 * The player's side of acting on the world; the ServerPlayer sets itself here when created.
 */
public class PlayerInteractionManager {
    public ServerPlayer player;
}
