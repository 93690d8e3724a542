/*
 * Every method ends in TvingLog's d, i, w or e; the aliases of a level differ only by name and
 * forward to its short form, so changing d or i changes all of them.
 */
package net.cj.cjhv.gs.tving.common.util;

import com.ralromex.logger.TvingLog;

/** The older screens' log calls by level, written through the app's TvingLog. */
public final class Logger {
    /**
     * String.valueOf turns a null message into "null" rather than throwing.
     */
    public static void d(Object message) { TvingLog.d(String.valueOf(message)); }
    public static void d(String tag, Object message) { TvingLog.d(tag, String.valueOf(message)); }
    public static void debug(Object message) { d(message); }
    public static void debug(String tag, Object message) { d(tag, message); }
    public static void debugTag(String tag, Object message) { d(tag, message); }
    public static void log(Object message) { d(message); }
    public static void log(String tag, Object message) { d(tag, message); }
    /**
     * A string with one argument picks log(String, Object), so that string becomes a tag, not a
     * pattern; only two or more arguments after the string reach String.format.
     */
    public static void log(String format, Object... args) { d(String.format(format, args)); }
    public static void logWithTag(String tag, Object message) { d(tag, message); }
    public static void trace(Object message) { d(message); }
    /**
     * verbose and trace both log at debug level.
     */
    public static void verbose(Object message) { d(message); }
    public static void i(Object message) { TvingLog.i(String.valueOf(message)); }
    public static void i(String tag, Object message) { TvingLog.i(tag, String.valueOf(message)); }
    public static void info(Object message) { i(message); }
    public static void info(String tag, Object message) { i(tag, message); }
    public static void warn(Object message) { TvingLog.w(String.valueOf(message)); }
    public static void warn(String tag, Object message) { TvingLog.w(tag, String.valueOf(message)); }

    public static void e(Object message) {
        // A Throwable keeps TvingLog's Throwable overload; the tagged e always logs the string
        // form.
        if (message instanceof Throwable) TvingLog.e((Throwable) message);
        else TvingLog.e(String.valueOf(message));
    }

    public static void e(String tag, Object message) { TvingLog.e(tag, String.valueOf(message)); }
    public static void error(Object message) { e(message); }
    public static void error(String tag, Object message) { e(tag, message); }
}
