/*
 * Passes each message on to TvingLog, at the debug, info or error level.
 */
package util;

import com.ralromex.logger.TvingLog;

/** The older screens' log calls, written to TvingLog. */
public final class LogUtils {
    private LogUtils() {}

    /**
     * log and debug both write at the debug level, so either name gives the same output.
     */
    public static void log(String message) {
        TvingLog.d(message);
    }

    public static void debug(String message) {
        TvingLog.d(message);
    }

    public static void info(String message) {
        TvingLog.i(message);
    }

    public static void error(String message) {
        TvingLog.e(message);
    }
}
