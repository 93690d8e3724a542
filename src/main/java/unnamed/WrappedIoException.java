/*
 * Unchecked carrier for an IOException, which it keeps as the cause and as a separately assignable
 * reportedCause that starts out the same.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIoException extends RuntimeException {
    public final IOException cause;
    public IOException reportedCause;

    public WrappedIoException(final IOException cause) {
        super(cause);
        this.cause = cause;
        this.reportedCause = this.cause;
    }
}
