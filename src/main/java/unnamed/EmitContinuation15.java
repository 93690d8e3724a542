/*
 * Holds the suspended state of ShortDramaEpisodeCollector.emit; invokeSuspend stores the resumed
 * value, sets the top bit of label and calls emit again with null and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/* Continuation state for ShortDramaEpisodeCollector.emit. */
public final class EmitContinuation15 extends Continuation3 {
    public int label;
    public Object result;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public final ShortDramaEpisodeCollector flow;

    public EmitContinuation15(ShortDramaEpisodeCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
