package unnamed;

/**
 * Thread named fonts-androidx that lowers its own priority when run.
 */
public final class FontWorkerThread extends Thread {
    public final int priority;

    public FontWorkerThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override
    public final void run() {
        // Process priority 10 is background level, set from inside the thread so it applies to
        // this thread.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
