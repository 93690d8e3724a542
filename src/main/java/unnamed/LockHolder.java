package unnamed;

/**
 * A lock object tagged with a kind (TextStyleSpec's shared lock is kind 21) and, for DispatchRunnable3
 * case 8, the worker thread started before the lock is taken and the state whose lock it takes.
 */
public final class LockHolder {
    public final int kind;
    public Thread worker;
    public final LockState state = new LockState();

    public LockHolder(int kind) {
        this.kind = kind;
    }

    public LockHolder(Thread worker) {
        this(0);
        this.worker = worker;
    }
}
