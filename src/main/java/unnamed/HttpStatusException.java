package unnamed;

import java.io.IOException;

/**
 * An {@link IOException} that carries a status code.
 */
public class HttpStatusException extends IOException {
    /**
     * Any int is accepted; no range is checked.
     */
    public final int statusCode;

    /**
     * Create a new exception with the given status code.
     *
     * @param statusCode the status code
     */
    public HttpStatusException(int statusCode) {
       this.statusCode = statusCode;
    }

    /**
     * Create a new exception with the given status code, and an error message.
     *
     * @param errorMessage string message describing the error
     * @param statusCode the status code
     */
    public HttpStatusException(String errorMessage, int statusCode) {
        super(errorMessage);
        this.statusCode = statusCode;
    }

    /**
     * Create a new exception with the given status code, and cause.
     *
     * @param cause the {@code Exception} that led to this exception being thrown
     * @param statusCode the status code
     */
    public HttpStatusException(int statusCode, Exception cause) {
        super(cause);
        this.statusCode = statusCode;
    }

    /**
     * Create a new exception with the given status code, cause, and error message.
     *
     * @param cause the {@code Exception} that led to this exception being thrown
     * @param errorMessage string message describing the error
     * @param statusCode the status code
     */
    public HttpStatusException(
            int statusCode, Exception cause, String errorMessage) {
        super(errorMessage, cause);
        this.statusCode = statusCode;
    }
}
