/*
 * Keeps a required non-null file; subclasses decide which file resolveFile returns.
 */
package unnamed;

import java.io.File;

public abstract class FileSource2 {
    public final File file;

    public FileSource2(File file) {
        file.getClass();
        this.file = file;
    }

    public abstract File resolveFile();
}
