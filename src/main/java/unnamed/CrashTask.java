package unnamed;

/** The key under which CrashReporter records SafeRunnable's failures. */
public final class CrashTask {
    private CrashTask() {
    }
}
