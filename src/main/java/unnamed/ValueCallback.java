/*
 * One-argument function forwarding values to a stored two-argument callback. Mode 0 takes a
 * PointerSample, passes it with the x coordinate unpacked from its packed position, then consumes
 * it. Any other mode takes a DismissibleItem and passes its animation value together with its
 * target offset mapped through a shared default transform.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueCallback
        implements Function1 {
    public final int mode;
    public final Function2 callback;

    public ValueCallback(int n, Function2 function2) {
        this.mode = n;
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                PointerSample pointerSample = (PointerSample) object;
                // the upper 32 bits of the packed position hold the x coordinate
                this.callback.invoke(pointerSample, Float.intBitsToFloat((int) (PointerChecks.packedPosition(pointerSample, false) >> 32)));
                // Consumption happens only after the callback returns, so the callback still sees
                // the unconsumed sample.
                pointerSample.consume();
                return Unit.INSTANCE;
            }
        }
        // Every non-zero mode uses the same typePairDefault from ViewUtils2.
        FlowResult typePairDefault = ViewUtils2.typePairDefault;
        DismissibleItem dismissibleItem = (DismissibleItem) object;
        invokeWithTypePair(this.callback, typePairDefault, dismissibleItem);
        return Unit.INSTANCE;
    }

    private static final Unit invokeWithTypePair(Function2 callback, FlowResult typePair, DismissibleItem item) {
        callback.invoke(((IrreversibleFunction) item.animation).getValue(), typePair.transform.invoke(item.targetOffset));
        return Unit.INSTANCE;
    }
}
