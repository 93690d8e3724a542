/*
 * java.util.logging Handler that writes each record straight to Android's Log. It maps the level
 * to a priority, picks a tag and splits the text into printable lines. Nothing is buffered, so
 * close and flush do nothing.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
    public static final LogcatHandler INSTANCE = new LogcatHandler();

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void publish(LogRecord logRecord) {
        // A null record, logger name or message throws NullPointerException through these getClass
        // calls.
        logRecord.getClass();
        CopyOnWriteArraySet configuredLoggers = LoggerTags.configuredLoggers;
        String loggerName = logRecord.getLoggerName();
        loggerName.getClass();
        int levelValue = logRecord.getLevel().intValue();
        Level info = Level.INFO;
        int priority;
        // Levels above INFO map to 5 (Log.WARN), INFO itself maps to 4 (Log.INFO), and anything
        // lower, such as FINE, maps to 3 (Log.DEBUG).
        if (levelValue > info.intValue()) {
            priority = 5;
        } else if (logRecord.getLevel().intValue() == info.intValue()) {
            priority = 4;
        } else {
            priority = 3;
        }
        String message = logRecord.getMessage();
        message.getClass();
        Throwable thrown = logRecord.getThrown();
        // Registered loggers have a fixed tag; others derive one from the logger name
        String tag = (String) LoggerTags.tags.get(loggerName);
        if (tag == null) {
            // Logger names without a registered tag go through StringLimits.truncate with a limit
            // of 23.
            tag = StringLimits.truncate(23, loggerName);
        }
        if (Log.isLoggable(tag, priority)) {
            // The stack trace goes after a newline, so the line loop below prints it line by line.
            if (thrown != null) {
                message = message + "\n" + Log.getStackTraceString(thrown);
            }
            int length = message.length();
            int start = 0;
            // Print line by line, splitting lines longer than 4000 characters
            while (start < length) {
                int lineEnd = StringSearch.indexOf(message, '\n', start, 4);
                if (lineEnd == -1) {
                    lineEnd = length;
                }
                while (true) {
                    // Example: "ab\ncd" prints "ab", moves start to 3, just past the newline, then
                    // prints "cd". A 9000-character line prints chunks of 4000, 4000 and 1000.
                    int end = Math.min(lineEnd, start + 4000);
                    Log.println(priority, tag, message.substring(start, end));
                    if (end >= lineEnd) {
                        start = end + 1;
                        break;
                    }
                    start = end;
                }
            }
        }
    }
}
