/*
 * Concatenation helpers. The five boolean methods all return prefix, value and suffix through
 * format, so ("on=", ")", true) gives "on=true)". formatMessage has no suffix, so (1, 2, "(", ",")
 * gives "(1,2". The two append methods add four strings in order and return the same builder.
 */
package unnamed;

/** String building helpers used by the generated toString methods. */
public final class ToStringAppender {
    private ToStringAppender() {}

    public static String format(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    public static String i(String prefix, String suffix, boolean value) {
        return format(prefix, suffix, value);
    }

    public static String buildString(String prefix, String suffix, boolean value) {
        return format(prefix, suffix, value);
    }

    public static String wrap(String prefix, String suffix, boolean value) {
        return format(prefix, suffix, value);
    }

    public static String wrapValue(String prefix, String suffix, boolean value) {
        return format(prefix, suffix, value);
    }

    public static String formatMessage(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    public static StringBuilder append(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendPairs(StringBuilder sb, String a, String b, String c, String d) {
        return append(sb, a, b, c, d);
    }

    /** (a - b) * fraction + base: a step of b towards a. */
    public static float lerp(float a, float b, float fraction, float base) {
        // With a=10, b=2, fraction=0.5 and base=2, this gives 8*0.5+2 = 6. It is a lerp from b to
        // a only when base equals b.
        return (a - b) * fraction + base;
    }
}
