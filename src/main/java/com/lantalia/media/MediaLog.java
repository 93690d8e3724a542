/*
 * Static logging facade that forwards tagged messages, with or without a Throwable, to nw_2 and
 * tracks a minimum level. println turns an integer priority into a LogLevel and picks the matching
 * level method. setMinimumLogLevel gives nw_2 a levelToValue number but stores the level's own
 * value for getMinimumLogLevel. setCallback wraps a Callback so that nw_2 priorities reach it as
 * LogLevel values through toLogLevel.
 */
package com.lantalia.media;

import i.n.i.t.v.i.n.g.nw_2;

import com.lantalia.mediaplayer.LogLevel;

import java.io.Writer;

public class MediaLog {
    /**
     * Holds a LogLevel value (getValue), not a levelToValue number, and starts at SILENT's value.
     */
    private static int minimumLevel = defaultLevelValue();

    public static void d(String tag, String message) {
        nw_2.g(tag, message);
    }

    public static void e(String tag, String message) {
        nw_2.j(tag, message);
    }

    public static void i(String tag, String message) {
        nw_2.o(tag, message);
    }

    /**
     * Verbose goes through the same nw_2.g call as d, so it carries no separate level.
     */
    public static void v(String tag, String message) {
        nw_2.g(tag, message);
    }

    public static void w(String tag, String message) {
        nw_2.q(tag, message);
    }

    private static int defaultLevelValue() {
        return LogLevel.SILENT.getValue();
    }

    public static void d(String tag, String message, Throwable throwable) {
        nw_2.h(tag, message, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        nw_2.k(tag, message, throwable);
    }

    public static void i(String tag, String message, Throwable throwable) {
        nw_2.n(tag, message, throwable);
    }

    public static void v(String tag, String message, Throwable throwable) {
        nw_2.h(tag, message, throwable);
    }

    public static void w(String tag, String message, Throwable throwable) {
        nw_2.p(tag, message, throwable);
    }

    // Maps a public log level to the internal logger's priority value.
    private static int levelToValue(LogLevel level) {
        // VERBOSE and DEBUG share 0. SILENT gives Integer.MAX_VALUE, so no priority reaches it.
        // ERROR, FATAL and any other level give 3.
        switch (level) {
            case VERBOSE:
            case DEBUG:
                return 0;
            case INFO:
                return 1;
            case WARN:
                return 2;
            case SILENT:
                return Integer.MAX_VALUE;
            default:
                return 3;
        }
    }

    public interface Callback {
        void onLogMessage(LogLevel level, String tag, String message, Throwable throwable);
    }

    /**
     * Because minimumLevel is static, each new instance resets the shared level to SILENT for all
     * callers.
     */
    public MediaLog() {
        LogLevel level = LogLevel.fromValue(defaultLevelValue());
        setMinimumLogLevel(level);
    }

    public static void println(int priority, String tag, String msg) {
        LogLevel level = LogLevel.fromValue(priority);
        switch (level) {
            case VERBOSE:
                MediaLog.v(tag, msg);
                break;
            case DEBUG:
                MediaLog.d(tag, msg);
                break;
            case INFO:
                MediaLog.i(tag, msg);
                break;
            case WARN:
                MediaLog.w(tag, msg);
                break;
            case ERROR:
                MediaLog.e(tag, msg);
                break;
            // FATAL is logged as an error; levels without a case here are dropped.
            case FATAL:
                MediaLog.e(tag, msg);
                break;
            default:
                break;
        }
    }

    /**
     * Reverses levelToValue for callback priorities: VERBOSE was sent as 0 and comes back as
     * DEBUG, and any value above 3 becomes FATAL.
     */
    private static LogLevel toLogLevel(int l) {
        switch (l) {
            case 0:
                return LogLevel.DEBUG;
            case 1:
                return LogLevel.INFO;
            case 2:
                return LogLevel.WARN;
            case 3:
                return LogLevel.ERROR;
            default:
                return LogLevel.FATAL;
        }
    }

    public static LogLevel getMinimumLogLevel() {
        return LogLevel.fromValue(minimumLevel);
    }

    public static void removeCallback() {
        nw_2.e(null);
    }

    @Deprecated
    public static void removeWriter() {
        nw_2.f(null, 0);
    }

    public static void setCallback(final MediaLog.Callback callback, final LogLevel level) {
        int callbackLevel = levelToValue(level);
        // For example, setCallback(cb, WARN) registers at level 2, and a priority-2 message
        // reaches cb as WARN. removeCallback passes null to the same nw_2.e call.
        nw_2.e(new nw_2.a_2(callbackLevel) {
            @Override
            public void a(int priority, String tag, String msg, Throwable tr) {
                callback.onLogMessage(toLogLevel(priority), tag, msg, tr);
            }
        });
    }

    public static void setMinimumLogLevel(LogLevel level) {
        nw_2.c(levelToValue(level));
        minimumLevel = level.getValue();
    }

    @Deprecated
    public static void setWriter(final Writer writer, final LogLevel level) {
        int minLevel = levelToValue(level);
        nw_2.f(writer, minLevel);
    }
}
