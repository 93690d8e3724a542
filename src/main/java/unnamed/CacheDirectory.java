package unnamed;

import java.io.File;

/** Bound by ProviderFactory3 (case 10): the app's cache directory, as the binding passes it in. */
public final class CacheDirectory {
    public final File directory;

    public CacheDirectory(File directory) {
        this.directory = directory;
    }
}
