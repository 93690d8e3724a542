/*
 * Runnable that calls onStart on the owner's callback when kind is 0 and onStop for any other
 * kind; the owner's extra must be a CallbackHost.
 */
package unnamed;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final ContentRepositoryImpl owner;

    @Override
    public final void run() {
        if (this.kind == 0) {
            ((CallbackHost) this.owner.extra).callback.onStart();
        }
        else {
            ((CallbackHost) this.owner.extra).callback.onStop();
        }
    }

    public CallbackTask(final ContentRepositoryImpl owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
