package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats a log record for the window as one line: time, level and message, then the stack trace
 * of its exception if it has one.
 */
class LogRecordFormatter extends Formatter {
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    final TextAreaLogHandler handler;

    LogRecordFormatter(TextAreaLogHandler handler) {
        this.handler = handler;
    }

    @Override
    public String format(LogRecord record) {
        StringBuilder line = new StringBuilder();
        line.append(this.dateFormat.format(new Date(record.getMillis())));
        line.append(" [").append(record.getLevel().getName()).append("] ");
        line.append(formatMessage(record)).append('\n');
        if (record.getThrown() != null) {
            StringWriter trace = new StringWriter();
            record.getThrown().printStackTrace(new PrintWriter(trace));
            line.append(trace);
        }
        return line.toString();
    }
}
