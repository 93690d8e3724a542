/*
 * An abstract checked exception whose three constructors match Exception's forms: message only,
 * message with a cause, and cause only.
 */
package unnamed;

public abstract class BaseApiException extends Exception {

    public BaseApiException(String message) {
        super(message);
    }

    public BaseApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseApiException(Throwable cause) {
        super(cause);
    }
}
