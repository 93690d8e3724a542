/*
 * Abstract checked throwable that passes a message and a cause straight to Throwable.
 */
package unnamed;

public abstract class CauseWrapperException extends Throwable {
    public CauseWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
