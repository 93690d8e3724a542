/*
 * Static wrappers over the app logger at debug, warn and error level; e, logError and b all go
 * through error, so each of them logs at error level.
 */
package com.ralromex.player.util;

import com.ralromex.logger.TvingLog;

/** The player's log calls, written to TvingLog. */
public final class PlayerLog {
    /**
     * Private, so the class is never instantiated.
     */
    private PlayerLog() {}

    public static void debug(String message) {
        TvingLog.d(message);
    }

    public static void warn(String message) {
        TvingLog.w(message);
    }

    public static void error(String message) {
        TvingLog.e(message);
    }

    public static void e(String message) {
        error(message);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void b(String message) {
        error(message);
    }
}
