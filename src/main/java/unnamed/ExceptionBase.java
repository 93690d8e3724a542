package unnamed;

/** Base of the exceptions that carry only a message. */
public abstract class ExceptionBase extends Exception {
    public ExceptionBase(String message) {
        super(message);
    }
}
