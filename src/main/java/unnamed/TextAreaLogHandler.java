/*
 * Shows formatted log records in a JTextArea and scrolls to the end. It keeps at most 1024 entries
 * by storing each entry's character count in a ring and cutting the oldest entry from the top when
 * its slot comes round again.
 */
package unnamed;

import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.swing.JTextArea;

public class TextAreaLogHandler extends Handler
{
	private int[] lineLengths = new int[1024];
	private int head = 0;
	Formatter formatter = new LogRecordFormatter(this);
	private JTextArea textArea;
	public TextAreaLogHandler(JTextArea area) {
		this.setFormatter(formatter);
		textArea = area;
	}

	@Override
	public void close() {
	}

	@Override
	public void flush() {
	}

	@Override
	public void publish(LogRecord record) {
		int lengthBefore = textArea.getDocument().getLength();
		textArea.append(formatter.format(record));
		textArea.setCaretPosition(textArea.getDocument().getLength());
		// Taken from the document length, so the count matches exactly what append added.
		int added = textArea.getDocument().getLength() - lengthBefore;
		// once the ring of entry lengths is full, drop the oldest entry from the top of the text
		if (lineLengths[head] != 0) {
			textArea.replaceRange("", 0, lineLengths[head]);
		}
		lineLengths[head] = added;
		head = (head+1) % lineLengths.length;
	}
}
