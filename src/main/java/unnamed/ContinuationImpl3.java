/*
 * Resumes ChannelRepository.load after a suspension: it stores the resumed value, sets the sign
 * bit of label, and calls load again with itself as continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class ContinuationImpl3 extends Continuation3 {
    public int label;
    public Object result;
    public final ChannelRepository this$0;

    public ContinuationImpl3(ChannelRepository outer, Continuation3 $completion) {
        super($completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.this$0.load(null, null, this);
        // The suspension marker is passed through unwrapped so the caller suspends too; any direct
        // value is wrapped in Result2.
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new Result2<>(result2);
    }
}
