/*
 * Static StringBuilder helpers: start, startBuilder and join all delegate to builderOf, which
 * appends five parts in argument order. finish and appendAndClose then add a last value and an
 * ending and return the text.
 */
package unnamed;

/** StringBuilder helpers used by the generated toString methods. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {}

    /**
     * The first part seeds the builder and must not be null; null objects append as "null".
     */
    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder start(String a, Object b, String c, Object d, String e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder join(String a, Object b, String c, Object d, String e) {
        return builderOf(a, b, c, d, e);
    }

    public static String finish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    /**
     * The ints interleave with the texts: (3, 4, "(", ", ", ")") gives "(3, 4)".
     */
    public static StringBuilder buildTwoInts(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * Mutates sb as well as returning its text.
     */
    public static String appendAndClose(StringBuilder sb, long value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** The text, then the separator, then the number: an image path's resize suffix, for example "a.jpg/dims/resize/F_webp," and 720. */
    public static String build(int value, String text, String separator) {
        return text + separator + value;
    }
}
