/*
 * Scheduled task built with a delay; when run, it resumes the continuation undispatched with Unit,
 * passing the owning event loop. Its text appends the continuation to the base task's text.
 */
package unnamed;

import kotlin.Unit;

public final class DelayedAction extends ScheduledTask {
    public final DelayedEventLoop owner;
    public final CancellableContinuation action;

    public DelayedAction(DelayedEventLoop broadcastExpired, long delay, CancellableContinuation continuation) {
        super(delay);
        this.owner = broadcastExpired;
        this.action = continuation;
    }

    @Override
    public final void run() {
        this.action.resumeUndispatched(this.owner, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        return super.toString() + this.action;
    }
}
