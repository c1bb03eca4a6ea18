/*
 * Tests that log records reach a Swing text area. TextAreaLogHandler writes each record as a time,
 * the level in brackets and the message, one record per line, and the first test checks that the
 * oldest line is dropped once a 1025th record arrives. The window test checks that a Log call
 * shows up in the text area of the opened window.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

class LogWindowTest {
    @Test
    void publishedRecordsShowAndTheOldestIsTrimmedPastTheLimit() {
        JTextArea area = new JTextArea();
        TextAreaLogHandler handler = new TextAreaLogHandler(area);
        handler.publish(new LogRecord(Level.INFO, "entry 0"));
        // The time is matched as three two-digit fields with a space after them, so the prefix is
        // nine characters long.
        assertTrue(area.getText().matches("\\d\\d:\\d\\d:\\d\\d \\[INFO\\] entry 0\n"), area.getText());
        for (int i = 1; i < 1024; i++) {
            handler.publish(new LogRecord(Level.INFO, "entry " + i));
        }
        assertTrue(area.getText().contains("] entry 0\n"));
        handler.publish(new LogRecord(Level.WARNING, "entry 1024"));
        String text = area.getText();
        assertFalse(text.contains("] entry 0\n"));
        // The prefix comes from the text itself, so this skips the time and checks only that the
        // first line is now entry 1.
        assertTrue(text.startsWith(text.substring(0, 9) + "[INFO] entry 1\n"));
        assertTrue(text.endsWith("[WARNING] entry 1024\n"));
        // 1025 records were published and one was trimmed, which leaves 1024 lines.
        assertEquals(1024, text.split("\n").length);
    }

    @Test
    void windowShowsTheServerLog() throws Exception {
        // Opening a Swing window needs a display, so the test is skipped rather than failed when
        // there is none.
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (Xvfb)");
        GameWindow window = GameWindow.open(null);
        try {
            Log.info("window line");
            // The text is read straight after Log.info returns, so the test needs the line to be
            // in the area by then.
            assertTrue(window.textArea.getText().contains("[INFO] window line\n"));
            assertTrue(SwingUtilities.getWindowAncestor(window).isVisible());
        } finally {
            // Disposing the window that encloses it releases the window even when an assertion
            // fails.
            SwingUtilities.getWindowAncestor(window).dispose();
        }
    }
}
