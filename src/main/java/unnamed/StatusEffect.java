package unnamed;

/**
 * An effect that can be put on a living entity and taken off again.
 */
public class StatusEffect {
}
