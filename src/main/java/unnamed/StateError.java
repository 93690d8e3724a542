/*
 * Unchecked Error that carries a message and, optionally, a cause.
 */
package unnamed;

public final class StateError extends Error {

    public StateError(String message) {
        super(message);
    }

    public StateError(String message, Throwable throwable) {
        super(message, throwable);
    }

}
