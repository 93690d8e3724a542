package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeState2 extends Continuation3 {
    public int label;
    public androidx.compose.ui.input.pointer.AwaitPointerEventScope model;
    public Object result;
    public boolean started;
    public PhaseType scope;

    public ResumeState2(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed value, flag the label as resumed and re-enter the suspending function.
        this.result = obj;
        // Setting the sign bit marks the label as resumed; handleResult clears it before
        // dispatching on the remaining state number.
        this.label |= Integer.MIN_VALUE;
        return PointerInputUtils.handleResult(null, false, null, this);
    }
}
