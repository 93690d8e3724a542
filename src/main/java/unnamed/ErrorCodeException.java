/*
 * IOException that wraps a cause and carries an int error code.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCodeException extends IOException {
    public final int code;

    public ErrorCodeException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
