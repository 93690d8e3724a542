/*
 * Resumes a suspended requestOtp call on its ComponentHolder: the resumed result is stored, the
 * top bit of label is set, and requestOtp is re-entered with this continuation. A suspension
 * marker is passed straight back; any other outcome is wrapped in a Result2.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class RequestOtpContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final ComponentHolder holder;

    public RequestOtpContinuation(ComponentHolder holder, Continuation3 completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object outcome = holder.requestOtp(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result2<>(outcome);
    }
}
