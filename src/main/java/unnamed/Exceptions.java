/*
 * Throws an IndexOutOfBoundsException with the given message and never returns normally.
 */
package unnamed;

public final class Exceptions {
    public static void raise(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
