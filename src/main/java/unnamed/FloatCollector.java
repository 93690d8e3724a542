/*
 * Flow collector that forwards each emitted Number as a float to ProgressState.setProgress and
 * returns Unit without suspending. The index chosen at construction picks a switch branch, and
 * both branches do this same update.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class FloatCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int index;
    public final ProgressState target;

    public FloatCollector(
            ProgressState progressState,
            int index
    ) {
        this.index = index;
        this.target = progressState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.index) {
            case 0:
                // A value that is not a Number fails here with ClassCastException.
                float floatValue = ((Number) value).floatValue();
                this.target.setProgress(floatValue);
                return Unit.INSTANCE;
            default:
                float floatValue2 = ((Number) value).floatValue();
                this.target.setProgress(floatValue2);
                return Unit.INSTANCE;
        }
    }
}
