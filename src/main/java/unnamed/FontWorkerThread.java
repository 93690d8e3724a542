package unnamed;

/**
 * Thread named fonts-androidx that lowers its own priority when run.
 */
public final class FontWorkerThread extends Thread {
    public final int priority;

    public FontWorkerThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final void run() {
        // Set from inside the thread so it applies to this thread.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
