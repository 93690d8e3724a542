/*
 * Requires the caller to be on the main thread and requires that no entries are pending.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadGuard {
    public final HashSet pending = new HashSet();

    public final void verifyMainThreadIdle() {
        // Resolves the main looper's thread once and caches it in a shared static field.
        if (ComposeUtils4.mainThread == null) {
            ComposeUtils4.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != ComposeUtils4.mainThread) {
            CoroutineErrors.fail("Must be called on the Main thread.");
            return;
        }
        Iterator it = this.pending.iterator();
        // An empty set passes; any element makes the method throw the exception built from the
        // iterator.
        if (it.hasNext()) {
            throw MessageBuilderKt.iteratorCastFailure(it);
        }
    }
}
