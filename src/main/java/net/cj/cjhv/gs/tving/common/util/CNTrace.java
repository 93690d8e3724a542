/*
 * Writes each level's message through TvingLog after turning it into text with String.valueOf, so
 * a null message logs as "null"; the format forms build the text with String.format first, which
 * throws when the pattern asks for arguments not given.
 */
package net.cj.cjhv.gs.tving.common.util;

import com.ralromex.logger.TvingLog;

/** The older screens' log calls, written through the app's TvingLog. */
public final class CNTrace {
    public static void Debug(Object message) {
        TvingLog.d(String.valueOf(message));
    }

    public static void Debug(String format, Object... args) {
        TvingLog.d(String.format(format, args));
    }

    public static void Info(Object message) {
        TvingLog.i(String.valueOf(message));
    }

    public static void Warning(Object message) {
        TvingLog.w(String.valueOf(message));
    }

    public static void Error(String format, Object... args) {
        TvingLog.e(String.format(format, args));
    }

    /**
     * A Throwable keeps its own TvingLog overload.
     */
    public static void Error(Object message) {
        if (message instanceof Throwable) TvingLog.e((Throwable) message);
        else TvingLog.e(String.valueOf(message));
    }
}
