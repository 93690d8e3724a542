package unnamed;

import java.io.File;

/** Bound by ProviderFactory3 (case 10): the app's cache directory, as the binding passes it in; its callers take it as the CrashReporter. */
public final class CacheDirectory extends CrashReporter {
    public final File directory;

    public CacheDirectory(File directory) {
        this.directory = directory;
    }
}
