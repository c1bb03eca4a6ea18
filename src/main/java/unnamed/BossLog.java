package unnamed;

import java.util.logging.Logger;

/**
 * The log of boss fights.
 */
public class BossLog {
	private static final Logger LOGGER = Logger.getLogger("unnamed.boss");

	public static void info(String message) {
		LOGGER.info(message);
	}
}
