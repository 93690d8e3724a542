package unnamed;

/**
 * A latch that stays open once opened: await() blocks until open() has been called. Callers may
 * also synchronize on it and wait() themselves while reading signaled.
 */
public final class Signal {
    public boolean signaled;

    public synchronized void open() {
        if (!signaled) {
            signaled = true;
            notifyAll();
        }
    }

    public synchronized void await() throws InterruptedException {
        while (!signaled) {
            wait();
        }
    }

    /** Waits like await(), but an interrupt does not end the wait; it is restored afterwards. */
    public synchronized void awaitDone() {
        boolean interrupted = false;
        while (!signaled) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
