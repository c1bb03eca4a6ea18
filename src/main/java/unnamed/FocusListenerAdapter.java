package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Keeps the window given at construction; gaining focus has no effect.
 */
class FocusListenerAdapter extends FocusAdapter {
	FocusListenerAdapter(GameWindow gamewindow) {
		window = gamewindow;
	}

	@Override
	public void focusGained(FocusEvent focusevent) {
	}

	final GameWindow window;
}
