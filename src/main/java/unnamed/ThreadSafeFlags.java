/*
 * Three atomic holders shared across threads: enabled starts true, paused starts false, and
 * currentRequest starts empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ThreadSafeFlags {
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final AtomicReference currentRequest = new AtomicReference(null);
}
