package unnamed;

/**
 * Exception type that only passes a message string up to ExceptionBase.
 */
public final class MessageException extends ExceptionBase {
    public MessageException(String message) {
        super(message);
    }
}
