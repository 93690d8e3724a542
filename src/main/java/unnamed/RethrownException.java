/*
 * An unchecked exception that carries a message and its causing throwable.
 */
package unnamed;

public final class RethrownException extends RuntimeException {
    public RethrownException(String message, Throwable cause) {
        super(message, cause);
    }
}
