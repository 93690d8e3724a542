/*
 * Runs CrashTask.process for its kind unless CrashReporter already lists CrashTask. Any Throwable
 * is passed to CrashReporter.reportError instead of escaping, including the NullPointerException
 * that kind 0 throws.
 */
package unnamed;

public final class SafeRunnable implements Runnable {
    public final int kind;

    public SafeRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        if (CrashReporter.reportedObjects.contains(CrashTask.class)) {
            return;
        }
        int i = this.kind;
        try {
            if (i != 0) {
                CrashTask.process(i);
            } else {
                throw null;
            }
        } catch (Throwable th) {
            CrashReporter.reportError(CrashTask.class, th);
        }
    }
}
