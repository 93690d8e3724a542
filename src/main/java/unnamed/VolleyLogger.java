package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Logging helper class.
 * <p/>
 * to see Volley logs call:
 * $ adb shell setprop log.tag.Volley VERBOSE
 */
public abstract class VolleyLogger {
    public static final boolean verboseEnabled = Log.isLoggable("Volley", Log.VERBOSE);
    public static final String className = VolleyLogger.class.getName();

    public static void debug(String msg, Object... args) {
        android.util.Log.d("Volley", buildMessage(msg, args));
    }

    public static void error(String msg, Object... args) {
        Log.e("Volley", buildMessage(msg, args));
    }

    public static void verbose(String msg, Object... args) {
        if (verboseEnabled) {
            Log.v("Volley", buildMessage(msg, args));
        }
    }

    /**
     * Formats the caller's provided message and prepends useful info like
     * calling thread ID and method name.
     */
    public static String buildMessage(String msg, Object... args) {
        String message = String.format(Locale.US, msg, args);
        StackTraceElement[] trace = new Throwable().fillInStackTrace()
                .getStackTrace();

        String caller = "<unknown>";
        // Walk up the stack looking for the first caller outside of this class.
        // Will skip the first 2 elements (this method and the other method in this class that called it)
        for (int i = 2; i < trace.length; i++) {
            if (trace[i].getClassName().equals(className)) {
                continue;
            }
            String callingClass = trace[i].getClassName();
            callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
            callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);
            caller = callingClass + "." + trace[i].getMethodName();
            break;
        }

        return StringBuilderHelper.concat(JsonLogger.startBuilder(Thread.currentThread().getId(), "[", "] ", caller), ": ", message);
    }
}
