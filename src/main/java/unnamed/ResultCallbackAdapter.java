/*
 * Adapts a pointer callback to a one-argument Kotlin function whose behaviour is fixed by the mode
 * given at construction. Mode 0 expects an OffsetValue and forwards its packed position to
 * handleOffset. Every other mode expects a PointerSample, passes its offset (or zero) to
 * updateOffset and then consumes the sample.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements Function1 {
    public final int mode;
    public final PointerOffsetHandler callback;

    public ResultCallbackAdapter(PointerOffsetHandler callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // A value of the wrong type for the mode fails with ClassCastException, and every branch
        // returns Unit.
        switch (this.mode) {
            case 0: {
                long position = ((OffsetValue) value).packedValue;
                this.callback.handleOffset(position, AppLogging.wrappedThree);
                return Unit.INSTANCE;
            }
            case 1: {
                PointerSample changes = (PointerSample) value;
                this.callback.updateOffset(PointerChecks.getOffsetOrZero(changes, false));
                changes.consume();
                return Unit.INSTANCE;
            }
            default: {
                PointerSample changes = (PointerSample) value;
                this.callback.updateOffset(PointerChecks.getOffsetOrZero(changes, false));
                changes.consume();
                return Unit.INSTANCE;
            }
        }
    }
}
