/*
 * Wraps a failure's Throwable as a ResultWrapper built with Integer.MAX_VALUE.
 */
package unnamed;

public final class ThrowableWrapper extends ResultWrapper {
    public final Throwable cause;

    public ThrowableWrapper(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
