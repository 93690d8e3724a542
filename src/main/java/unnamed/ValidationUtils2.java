package unnamed;

/**
 * Argument checks that throw IllegalArgumentException with the given message.
 */
public final class ValidationUtils2 {
    private ValidationUtils2() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
