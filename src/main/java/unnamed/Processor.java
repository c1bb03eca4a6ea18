package unnamed;

/**
 * Something an entity can be attached to and detached from.
 */
public class Processor {
}
