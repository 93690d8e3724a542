/*
 * Forwards each value emitted by a flow to FloatingWebFragment.handleUiEvent, casting it to
 * DownloadWatchLogResource and passing the fragment, target and the source's c field. All three
 * kind branches make the identical call, so kind does not change behavior. emit returns Unit
 * directly and never suspends itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class StateCollector5 implements FlowCollector {
    public final FloatingWebFragment owner;
    public final BaseDimensions target;
    public final DownloadSummary source;
    public final int kind;

    public StateCollector5(final FloatingWebFragment owner, final BaseDimensions target,
                           final DownloadSummary source, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        final int kind = this.kind;
        final DownloadSummary source = this.source;
        final BaseDimensions target = this.target;
        final FloatingWebFragment owner = this.owner;
        switch (kind) {
            case 0:
                // source.c is read at every emission, not at construction.
                FloatingWebFragment.handleUiEvent(owner, target, (DownloadWatchLogResource) o, source.c);
                return Unit.INSTANCE;
            case 1:
                FloatingWebFragment.handleUiEvent(owner, target, (DownloadWatchLogResource) o, source.c);
                return Unit.INSTANCE;
            default:
                FloatingWebFragment.handleUiEvent(owner, target, (DownloadWatchLogResource) o, source.c);
                return Unit.INSTANCE;
        }
    }
}
