/*
 * A two-label coroutine state machine: create copies the captured duration, position and player
 * into a fresh instance, invoke starts that instance, and invokeSuspend passes from label 0 to 1
 * across its single delay before clearing the ad flag.
 */
package unnamed;

import com.ralromex.player.core.data.player.TvingExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * The "UpdateAdTracking" job of an SCTE35-IN cue (the body of DelayedFlagCoroutine.kt's delayedFlag):
 * waits from the position at which the cue was read until the cue's duration, then clears the
 * player's ad flag.
 */
public final class DelayedFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long durationMs;
    public final long positionMs;
    public final TvingExoPlayer player;
    public int label;

    /**
     * The arity 2 passed up matches the scope and completion that invoke takes.
     */
    public DelayedFlagCoroutine(long durationMs, long positionMs, TvingExoPlayer player, Continuation continuation) {
        super(2, continuation);
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.player = player;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedFlagCoroutine(this.durationMs, this.positionMs, this.player, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedFlagCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Returning this marker tells the caller the delay is still pending; the run later resumes
        // here with label 1.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the delay so that resumption goes to case 1 instead of
                // waiting again; for a duration of 30000 and a position of 12000 the wait is 18000
                // ms.
                this.label = 1;
                // A negative difference resumes at once.
                if (DelayKt.delay(this.durationMs - this.positionMs, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached both when the delay finishes at once and after a resumption.
        this.player.updateAdState(false);
        return Unit.INSTANCE;
    }
}
