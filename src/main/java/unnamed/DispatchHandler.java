package unnamed;

/**
 * An entry of AsyncDispatcher's handler list; the dispatcher keeps the list but calls nothing on
 * it.
 */
public class DispatchHandler {
}
