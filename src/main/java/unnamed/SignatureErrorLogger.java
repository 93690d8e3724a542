package unnamed;

/** Argument checks that throw IllegalArgumentException. */
public final class SignatureErrorLogger {
    private SignatureErrorLogger() {}

    public static void fail() {
        throw new IllegalArgumentException();
    }
}
