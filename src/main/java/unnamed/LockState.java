package unnamed;

import java.util.ArrayDeque;

/** A lock and the work queued under it; {@link #flush} runs the queued work (callers hold {@link #lock}). */
public final class LockState {
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public void flush() {
        Runnable next;
        while ((next = pending.poll()) != null) {
            next.run();
        }
    }
}
