/*
 * File name filter whose rule depends on kind. Kinds 0 to 2 test names against the prefix of a
 * ConnectionMonitor target and its .tmp and .properties suffixes. Any other kind passes the
 * target, as a String, to the Crashlytics FileStore.a.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.FilenameFilter;

public final class FilenameFilterAdapter implements FilenameFilter {

    public final int kind;

    public final Object target;

    public FilenameFilterAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean accept(File file, String name) {
        int i = this.kind;
        Object t = this.target;
        switch (i) {
            case 0:
                ConnectionMonitor monitor = (ConnectionMonitor)t;
                monitor.getClass();
                name.getClass();
                // Accepts prefixed names that end in neither .tmp nor .properties.
                return (!StringUtils2.startsWith(name, monitor.prefix, false) || StringUtils.endsWith(name, ".tmp", false) || StringUtils.endsWith(name, ".properties", false)) ? false : true;
            case 1:
                ConnectionMonitor tmpMonitor = (ConnectionMonitor)t;
                name.getClass();
          // Accepts only prefixed names that end in .tmp.
          return !StringUtils2.startsWith(name, tmpMonitor.prefix, false) || !StringUtils.endsWith(name, ".tmp", false) ? false : true;
            case 2:
                ConnectionMonitor propertiesMonitor = (ConnectionMonitor)t;
                name.getClass();
          // Accepts prefixed names that do not end in .properties, so .tmp names pass here as
          // well.
          return !StringUtils2.startsWith(name, propertiesMonitor.prefix, false) || StringUtils.endsWith(name, ".properties", false) ? false : true;
            default:
                // The target must be a String for this kind, or the cast throws.
                return FileStore.a((String)t, file, name);
        }
    }
}
