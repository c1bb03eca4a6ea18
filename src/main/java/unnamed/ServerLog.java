package unnamed;

import java.util.logging.Logger;

/**
 * The server's log of connections.
 */
public class ServerLog {
	private static final Logger LOGGER = Logger.getLogger("unnamed.server");

	public static void info(String message) {
		LOGGER.info(message);
	}
}
