/*
 * Static string and hash helpers that build text by plain concatenation. Most put a value between
 * a prefix and a suffix. The two logging helpers join their parts with no separator and pass the
 * result to the logger's d method. Several methods have identical bodies under different names.
 */
package unnamed;

import com.ralromex.logger.TvingLog;

/** Shared steps of logging and of the generated hashCode and toString methods. */
public final class JsonLogger {
    /**
     * Holds only static members, so it is never instantiated.
     */
    private JsonLogger() {
    }

    /** The value resolved against a base: the base followed by the value's text. */
    public static String resolve(Object value, String base) {
        // A null value appears as the text "null".
        return base + value;
    }

    /**
     * No separator is added, so the tag runs straight into the message.
     */
    public static void logMessage(String tag, String message) {
        TvingLog.d(tag + message);
    }

    public static void logParts(String tag, String before, Object value, String after) {
        TvingLog.d(tag + before + value + after);
    }

    /**
     * Appends to sb itself, so the builder still holds the text after the call.
     */
    public static String finish(StringBuilder sb, Object first, String between, Object second, String end) {
        return sb.append(first).append(between).append(second).append(end).toString();
    }

    /**
     * Gives the same result as finish.
     */
    public static String appendAndBuild(StringBuilder sb, Object first, String between, Object second, String end) {
        return finish(sb, first, between, second, end);
    }

    /**
     * For example, startBuilder(5, "a=", ", b=", "x") gives "a=5, b=x".
     */
    public static String startBuilder(long value, String prefix, String between, String next) {
        return prefix + value + between + next;
    }

    /**
     * For example, hash 1, value 0f and factor 31 give (1 + 0) * 31 = 31.
     */
    public static int mixHash(int hash, float value, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /**
     * Delegates to mixHash unchanged.
     */
    public static int mixFloat(int hash, float value, int factor) {
        return mixHash(hash, value, factor);
    }

    /**
     * For example, concat(3, "[", "]") gives "[3]"; format, buildString and wrapInt give the same
     * result.
     */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The long comes last in the parameters but still lands between prefix and suffix.
     */
    public static String describe(String prefix, String suffix, long value) {
        return prefix + value + suffix;
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String buildString(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
