/*
 * Collects flow values for an OutStreamAdFragment and turns each one into an intent sent to that
 * fragment's view model. The mode fixed at construction decides how a value is read: mode 0 takes
 * it as a Boolean play state and sends PlayingChangedIntent, and any other mode casts it to
 * BaseMarker2 and sends AdPlaybackStateChangedIntent.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class EventEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final OutStreamAdFragment target;

    public EventEmitter(OutStreamAdFragment outStreamAdFragment, int mode) {
        this.mode = mode;
        this.target = outStreamAdFragment;
    }

    @Override // unnamed.FlowCollector2
    public final Object emit(Object obj, Continuation continuation2) {
        int mode = this.mode;
        OutStreamAdFragment outStreamAdFragment = this.target;
        switch (mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                outStreamAdFragment.getViewModel().send(new PlayingChangedIntent(booleanValue));
                return Unit.INSTANCE;
            default:
                BaseMarker2 baseAdMarker = (BaseMarker2) obj;
                outStreamAdFragment.getViewModel().send(new AdPlaybackStateChangedIntent(baseAdMarker));
                return Unit.INSTANCE;
        }
    }
}
