package unnamed;

/**
 * Holds the start/stop listener that a repository's lifecycle runnables (CallbackTask kind 0 and
 * 1) forward to.
 */
public final class CallbackHost {
    /** The listener told when the work starts and stops. */
    public interface Callback {
        void onStart();

        void onStop();
    }

    public final Callback callback;

    public CallbackHost(Callback callback) {
        this.callback = callback;
    }
}
