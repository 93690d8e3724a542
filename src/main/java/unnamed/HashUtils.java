/*
 * Small shared steps for hashCode and toString bodies. The combine family adds a value's hash to
 * the running hash and multiplies by the factor, and int overflow wraps. The string helpers append
 * a value and a closing character, or join floats between text pieces.
 */
package unnamed;

/** Shared steps of the generated hashCode and toString methods. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int hash, int factor, String value) {
        // A null string adds 0, so hash 1, factor 31 and null give 31.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int combine(int hash, int factor, long value) {
        // Long.hashCode folds the high and low 32 bits together with xor.
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combine(int hash, int factor, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashCombineLong(int hash, int factor, long value) {
        return combine(hash, factor, value);
    }

    public static int addStringHash(int hash, int factor, String value) {
        return combine(hash, factor, value);
    }

    public static String finish(StringBuilder sb, String value, char end) {
        // For example, sb holding "Item(name=" with "a" and ')' gives "Item(name=a)".
        return sb.append(value).append(end).toString();
    }

    public static String appendAndToString(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendTo(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** Ordinal of an enum value kept as its ordinal plus one. */
    public static int ordinal(int value) {
        // A stored 3 gives ordinal 2, and a stored 0 gives -1.
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    public static String format(String prefix, float first, String middle, float second, String suffix) {
        // Floats print in Java's form, so 1f shows as "1.0".
        return prefix + first + middle + second + suffix;
    }

    public static String buildString(String prefix, float value, String suffix) {
        return prefix + value + suffix;
    }

    public static int combineHash(int hash, int factor, boolean value) {
        return combine(hash, factor, value);
    }

    public static String closeWith(StringBuilder sb, String value, char end) {
        return finish(sb, value, end);
    }

    public static String join(String a, float b, String c, float d, String e) {
        return a + b + c + d + e;
    }

    public static String concatFloat(String prefix, float value, String suffix) {
        return prefix + value + suffix;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return combine(hash, factor, value);
    }

    /**
     * Unlike combine, the value comes first, and Integer.hashCode returns the value itself.
     */
    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
