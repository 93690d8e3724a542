/*
 * Single-argument callback that ignores its argument, adds one to a Compose MutableIntState, then
 * calls refresh on the DisplayState and returns Unit. Both kind values run identical steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IncrementCounterAction implements Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState counter;
    public final DisplayState callback;

    public IncrementCounterAction(androidx.compose.runtime.MutableIntState counter, DisplayState callback, int kind) {
        this.kind = kind;
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // There is no overflow check, so at Integer.MAX_VALUE the counter wraps to
                // Integer.MIN_VALUE; refresh always runs after the write.
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                this.callback.refresh();
                return Unit.INSTANCE;
            }
            default: {
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                this.callback.refresh();
                return Unit.INSTANCE;
            }
        }
    }

}
