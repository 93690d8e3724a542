/*
 * Static helpers that each throw an unchecked exception with the given message and never return
 * normally; three throw IllegalArgumentException, two IllegalStateException and one
 * IndexOutOfBoundsException.
 */
package unnamed;

public abstract class ArgumentChecks {
    /**
     * The Void return type lets a caller put the call where a value is expected, such as after
     * return, though no value ever comes back.
     */
    public static final Void argumentError(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final Void stateError(String str) {
        throw new IllegalStateException(str);
    }

    public static final void failIndex(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static final void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void failState(String str) {
        throw new IllegalStateException(str);
    }

    public static final void fail(String str) {
        throw new IllegalArgumentException(str);
    }
}
