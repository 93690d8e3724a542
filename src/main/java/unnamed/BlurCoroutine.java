/*
 * Suspend lambda that blurs the state's input allocation with the state's ScriptIntrinsicBlur and
 * copies the result into the state's output. create builds a new instance bound to the given
 * continuation, and invoke runs create and then invokeSuspend with Unit. The body has no
 * suspension point, so one call runs it to the end.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlurCoroutine extends SuspendLambda implements Function2 {
    public final BlurState $state;
    public final float $radiusPx;

    public BlurCoroutine(BlurState blurState, float f, Continuation continuation2) {
        super(2, continuation2);
        this.$state = blurState;
        this.$radiusPx = f;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BlurCoroutine(this.$state, this.$radiusPx, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlurCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any blur work starts.
        ResultKt.throwOnFailure(obj);
        BlurState blurState = this.$state;
        Allocation allocation = blurState.input;
        ScriptIntrinsicBlur scriptIntrinsicBlur = blurState.blur;
        if (!blurState.cancelled) {
            float f = this.$radiusPx;
            // ScriptIntrinsicBlur accepts radii only up to 25, so larger values are clamped; for
            // example, 40f becomes 25f and 12f stays 12f.
            if (f > 25.0f) {
                f = 25.0f;
            }
            scriptIntrinsicBlur.setRadius(f);
            // forEach writes the blurred pixels into the allocation passed to it, which is the
            // state's input allocation.
            scriptIntrinsicBlur.forEach(allocation);
            // cancelled is checked a second time after the blur, so a cancel that arrives during
            // forEach leaves the output unchanged.
            if (!blurState.cancelled) {
                allocation.copyTo(blurState.output);
            }
        }
        return Unit.INSTANCE;
    }
}
