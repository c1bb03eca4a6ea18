/*
 * Listens for focus events on the GameWindow it keeps; gaining focus does nothing.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusListenerAdapter extends FocusAdapter {
	FocusListenerAdapter(GameWindow gameWindow) {
		window = gameWindow;
	}

	@Override
	public void focusGained(FocusEvent event) {
	}

	final GameWindow window;
}
