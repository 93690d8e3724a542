package unnamed;

/** Precondition checks. */
public final class AssertUtil {
    private AssertUtil() {
    }

    public static void checkTrue(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression) {
        checkTrue(expression);
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
