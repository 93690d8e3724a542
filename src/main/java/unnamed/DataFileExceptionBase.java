package unnamed;

import java.io.IOException;

/** An I/O failure that carries the server's message (ViewDelegate.emitError shows it). */
public class DataFileExceptionBase extends IOException {
    public final String serverMessage;

    public DataFileExceptionBase(String message, String serverMessage, IOException cause) {
        super(message, cause);
        this.serverMessage = serverMessage;
    }
}
