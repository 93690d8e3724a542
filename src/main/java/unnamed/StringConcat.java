/*
 * Joins strings with +, so a null argument becomes the text "null".
 */
package unnamed;

/** String concatenation helpers. */
public final class StringConcat {
    private StringConcat() {}

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Appends to sb itself before returning its text.
     */
    public static String append(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * join(1, 2, "[", "..", "]") gives "[1..2]".
     */
    public static String join(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
