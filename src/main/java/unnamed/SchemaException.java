package unnamed;

/** A data-format error; retryable says whether a retry may succeed, code classifies it. */
public class SchemaException extends RuntimeException {
    public final boolean retryable;
    public final int code;

    public SchemaException(String message, Throwable cause, boolean retryable, int code) {
        super(message, cause);
        this.retryable = retryable;
        this.code = code;
    }
}
