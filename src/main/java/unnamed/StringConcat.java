package unnamed;

/** String concatenation helpers. */
public final class StringConcat {
    private StringConcat() {}

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
