package unnamed;

/** A task DispatchRunnable3 case 8 runs under its holder's state lock, after the flush. */
public interface LockedTask extends Runnable {
}
