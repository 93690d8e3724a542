/*
 * A CancellationException that carries an int code and a Config result to whoever catches it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelException extends CancellationException {
    public final int code;
    public final Config result;

    public CancelException(int code, Config result) {
        this.code = code;
        this.result = result;
    }
}
