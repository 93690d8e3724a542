package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Hides, then shows again, a state flag on a schedule taken from the current RatingInfo.
 */
class DelayedToggleSuspendLambda(
    private val owner: ShortDramaViewModel,
    continuation: Continuation2<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineContextProvider, Continuation2<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        return DelayedToggleSuspendLambda(owner, completion)
    }

    override fun invoke(scope: CoroutineContextProvider, completion: Continuation2<Any?>): Any? {
        return (create(scope, completion) as DelayedToggleSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val isRatingInfoWatchCancelledState = owner.isRatingInfoWatchCancelledState
        val playerState = owner.playerErrorState
        // With no RatingInfo both delays are 0 ms and the flag flips at once.
        val startDelay =
            (playerState.value as RatingInfo?)?.startPosition ?: 0L
        Delay.delay(
            startDelay.toDuration(
                DurationUnit.MILLISECONDS,
            ),
        )
        isRatingInfoWatchCancelledState.value = false
        // The value is read again after the first wait, so a change during it affects the second
        // delay.
        val endDelay =
            (playerState.value as RatingInfo?)?.duration ?: 0L
        Delay.delay(
            endDelay.toDuration(
                DurationUnit.MILLISECONDS,
            ),
        )
        // Set to true after start plus duration, e.g. 2000 ms and 5000 ms give 7000 ms in total.
        isRatingInfoWatchCancelledState.value = true

        return Unit
    }
}
