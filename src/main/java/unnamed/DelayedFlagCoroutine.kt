/*
 * Suspends for a span worked out from two timestamps, then marks the given player controller's ad
 * as no longer playing.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun delayedFlag(startMillis: Long, endMillis: Long, target: BasePlayerController) {
    // The span is startMillis minus endMillis; a zero or negative result makes delay return at
    // once.
    val duration = (startMillis - endMillis).toDuration(DurationUnit.MILLISECONDS)
    delay(duration)

    target.updateAdState(
        isAdPlaying = false
    )
}
