/*
 * A SourceBase that forwards state, id, read-only status, initialization and modification records
 * to its parent, or to SourceUtils.ROOT when there is no parent, while keeping its own merged
 * handler. The constructor merges the given handler with the parent's handler once. createNested
 * merges again, so handlers accumulate across nesting levels. dispose disposes the parent too only
 * when cancelParentOnCancel is set. onOpened and onClosed always throw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingSource2 extends SourceBase {
    public final SourceBase parent;
    public Function1 handler;
    public final boolean ownDispatcher;
    public final boolean cancelParentOnCancel;
    public final long creationTime;

    public DelegatingSource2(SourceBase parent, Function1 handler, boolean ownDispatcher, boolean cancelParentOnCancel) {
        super(0L, SourceState.EMPTY);
        this.parent = parent;
        this.ownDispatcher = ownDispatcher;
        this.cancelParentOnCancel = cancelParentOnCancel;
        Function1 parentHandler;
        // Falls back to the root's handler when there is no parent handler
        if (parent == null || (parentHandler = parent.getHandler()) == null) {
            parentHandler = SourceUtils.ROOT.baseHandler;
        }
        this.handler = SourceUtils.mergeHandlers(handler, parentHandler, ownDispatcher);
        this.creationTime = ComposeViewUtils.currentThreadId();
    }

    public SourceBase delegate() {
        SourceBase p = this.parent;
        // Nearly every forwarding override goes through this method, so a parentless instance
        // behaves like the root.
        return p == null ? SourceUtils.ROOT : p;
    }

    @Override
    public void dispose() {
        this.disposed = true;
        // Without cancelParentOnCancel, only this wrapper is marked disposed and the parent stays
        // live.
        if (this.cancelParentOnCancel) {
            SourceBase p = this.parent;
            if (p != null) p.dispose();
        }
    }

    @Override
    public SourceState getState() {
        return this.delegate().getState();
    }

    @Override
    public Function1 getHandler() {
        return this.handler;
    }

    @Override
    public boolean isReadOnly() {
        return this.delegate().isReadOnly();
    }

    @Override
    public long getId() {
        return this.delegate().getId();
    }

    @Override
    public Function1 getSecondaryHandler() {
        return null;
    }

    @Override
    public void onOpened() {
        ComposeLayoutHelper.throwUnsupported();
        throw null;
    }

    @Override
    public void onClosed() {
        ComposeLayoutHelper.throwUnsupported();
        throw null;
    }

    @Override
    public void notifyInitialized() {
        this.delegate().notifyInitialized();
    }

    @Override
    public void recordModified(TrackedState trackedState) {
        this.delegate().recordModified(trackedState);
    }

    @Override
    public SourceBase createNested(Function1 nestedHandler) {
        // The third argument is always true here, whatever this source's ownDispatcher is.
        Function1 merged = SourceUtils.mergeHandlers(nestedHandler, this.handler, true);
        // With ownDispatcher, the delegate's nested source receives the merged handler directly.
        // Otherwise it gets no handler and is wrapped in a new delegating layer that carries the
        // merged one.
        if (this.ownDispatcher) return this.delegate().createNested(merged);
        return SourceUtils.wrap(this.delegate().createNested(null), merged, true);
    }
}
