/*
 * FlowCollector that writes each emitted value into a Compose MutableState and returns at once
 * without suspending. All four kind branches do the same thing, so kind makes no difference here,
 * and readers of the state see the latest emitted value.
 */
package unnamed;

import kotlin.Unit;

public final class StateFlowCollector3 implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StateFlowCollector3(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch(this.kind) {
            case 0:
                {
                    this.state.setValue(value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.state.setValue(value);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.state.setValue(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.state.setValue(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
