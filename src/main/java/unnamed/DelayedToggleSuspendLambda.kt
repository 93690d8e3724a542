/*
 * Toggles the owner's rating-info flag over time: after waiting the start position it sets the
 * flag false, then after waiting the duration it sets it true. Each wait reads the player error
 * state at that moment, and a null state means no wait. Example: 2000 and 5000 clear the flag at 2
 * s and set it 5 s later.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DelayedToggleSuspendLambda(
    private val owner: ShortDramaViewModel,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isRatingInfoWatchCancelledState = owner.isRatingInfoWatchCancelledState
        val playerState = owner.playerErrorState
        val startDelay =
            (playerState.value as RatingInfo?)?.startPosition ?: 0L
        delay(
            startDelay.toDuration(
                DurationUnit.MILLISECONDS,
            ),
        )
        isRatingInfoWatchCancelledState.value = false
        val endDelay =
            (playerState.value as RatingInfo?)?.duration ?: 0L
        delay(
            endDelay.toDuration(
                DurationUnit.MILLISECONDS,
            ),
        )
        isRatingInfoWatchCancelledState.value = true
    }
}
