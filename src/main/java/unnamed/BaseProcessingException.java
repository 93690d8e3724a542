package unnamed;

/** Base of the exceptions raised while processing media. */
public class BaseProcessingException extends Exception {
    public BaseProcessingException(String message) {
        super(message);
    }

    public BaseProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseProcessingException(Throwable cause) {
        super(cause);
    }
}
