/*
 * Keeps waiters that have a timeout or deadline in one static linked list, guarded by a single
 * static ReentrantLock that also provides a Condition. acquire enqueues through
 * ReportWithTypeRepository.scheduleTimeout and removeFromQueue unlinks. Each acquire must be
 * paired with a removeFromQueue before the next acquire.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class SyncWaiter extends Timeout {
    public SyncWaiter next;
    public int waitState;
    public static SyncWaiter head;
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition;
    public long deadline;

    public void onExit() {}

    public final void acquire() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;

        // With no timeout and no deadline, nothing is queued and waitState stays 0.
        if (timeoutNanos == 0 && !hasDeadline) {
            return;
        } else {
            final ReentrantLock lock = SyncWaiter.lock;
            lock.lock();

            try {
                // A second acquire without removeFromQueue finds waitState 1 and throws.
                if (waitState != 0) {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
                waitState = 1;
                ReportWithTypeRepository.scheduleTimeout(this, timeoutNanos, hasDeadline);
            } finally {
                lock.unlock();
            }
        }
    }

    public final boolean removeFromQueue() {
        final ReentrantLock lock = SyncWaiter.lock;
        lock.lock();

        try {
            int s = waitState;
            waitState = 0;
            if (s == 1) {
                // The search starts at head but compares q.next, so head acts as a sentinel and is
                // never itself removed. A node that is not found throws.
                SyncWaiter q = head;
                while (true) {
                    if (q == null) {
                        throw new IllegalStateException("node was not found in the queue");
                    }
                    if (q.next == this) {
                        q.next = next;
                        next = null;
                        return false;
                    }
                    q = q.next;
                }
            }

            // Returns true only when the state was 2, a value this class never sets itself. State
            // 0, or a successful unlink, returns false.
            return s == 2;
        } finally {
            lock.unlock();
        }
    }

    static {
        Condition conditionNew = lock.newCondition();
        conditionNew.getClass();
        condition = conditionNew;
        // The idle timeout is 60000 ms, that is 60 s or 60,000,000,000 ns.
        idleTimeoutMillis = 60000L;
        idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(60000L);
    }

    public static final long idleTimeoutMillis;
    public static final long idleTimeoutNanos;
}
