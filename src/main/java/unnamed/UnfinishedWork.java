/*
 * Holds the logging tag and a timeout of 3,600,000 ms, which is one hour.
 */
package unnamed;

public abstract class UnfinishedWork {
    public static final String TAG = Logger2.tagWithPrefix("UnfinishedWorkListener");
    public static final long TIMEOUT_MS = 3600000L;
}
