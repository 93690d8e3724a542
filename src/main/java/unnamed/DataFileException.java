/*
 * Exception carrying two strings and an IOException cause, all passed unchanged to
 * DataFileExceptionBase.
 */
package unnamed;

import java.io.IOException;

public final class DataFileException extends DataFileExceptionBase {
    public DataFileException(String str, String str2, IOException cause) {
        super(str, str2, cause);
    }
}
