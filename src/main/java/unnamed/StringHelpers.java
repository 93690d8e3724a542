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

    /** The outlined message form: the prefix, then the value. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String finishBooleans(StringBuilder sb, boolean first, String between, boolean second, String end) {
        return sb.append(first).append(between).append(second).append(end).toString();
    }
}
