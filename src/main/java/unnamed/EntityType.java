package unnamed;

/**
 * The kind of entity a spawn rule creates.
 */
public class EntityType {
}
