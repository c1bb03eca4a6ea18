package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The project's log, written through the server's logger.
 */
public class Log {
    public static final Logger logger = Logger.getLogger("unnamed");

    public static void info(String message) {
        logger.info(message);
    }

    public static void error(String message) {
        logger.severe(message);
    }

    /** Per-packet traces, below the levels the log shows by default. */
    public static void debug(String message) {
        logger.log(Level.FINE, message);
    }
}
