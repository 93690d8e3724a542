/*
 * Each time the suspended call resumes, this re-enters MappingCollector.emit with a null value and
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/*
 * Continuation for MappingCollector.emit; holds the resumed result and the state label.
 */
public final class EmitContinuation extends Continuation3 {
    public Object result;
    public int switch_number;
    public final MappingCollector flow;

    public EmitContinuation(MappingCollector flow, Continuation completion) {
        this.flow = flow;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit marks the label as a resumed call for emit's state machine.
        this.switch_number |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
