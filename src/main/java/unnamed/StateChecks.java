/*
 * Throw helpers: each fail overload always throws IllegalStateException, and the boolean checks
 * throw one when their condition is false, with a message only for checkState(condition, message).
 */
package unnamed;

/** State checks that throw IllegalStateException. */
public final class StateChecks {
    private StateChecks() {}

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean condition) {
        check(condition);
    }

    public static void checkStateDefault(boolean condition) {
        check(condition);
    }

    public static void requireState(boolean condition) {
        check(condition);
    }

    /**
     * The message becomes text through String.valueOf, so a null message gives "null".
     */
    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Joins the parts with no separator; for example ("id=", 5) gives the message "id=5".
     */
    public static void fail(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalStateException(message.toString());
    }
}
