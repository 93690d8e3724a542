package unnamed;

/** Message and toString building helpers. */
public final class MessageBuilderKt {
    private MessageBuilderKt() {}

    public static String format(int first, int second, String a, String b, String c) {
        return a + first + b + second + c;
    }

    public static String buildIntString(int first, int second, String a, String b, String c) {
        return format(first, second, a, b, c);
    }

    public static StringBuilder appendBoolAll(StringBuilder sb, boolean first, String label, boolean second, String next) {
        return sb.append(first).append(label).append(second).append(next);
    }

    public static String appendBooleans(StringBuilder sb, boolean first, String label, boolean second, String suffix) {
        return appendBoolAll(sb, first, label, second, suffix).toString();
    }
}
