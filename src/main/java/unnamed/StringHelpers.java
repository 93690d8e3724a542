package unnamed;

/** StringBuilder helpers used by the generated toString methods. */
public final class StringHelpers {
    private StringHelpers() {}

    public static StringBuilder joinFields(String a, String b, String c, boolean first, boolean second) {
        return new StringBuilder(a).append(first).append(b).append(second).append(c);
    }

    public static String appendAll(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
