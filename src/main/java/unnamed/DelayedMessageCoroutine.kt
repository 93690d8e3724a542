/*
 * Waits errorDelay milliseconds without blocking the thread, then shows the message of error
 * through the sink's showErrorMessage.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun DelayedMessageCoroutine(
    errorDelay: Long,
    sink: TvingExoPlayer,
    error: mpa
) {
    delay(errorDelay.toDuration(DurationUnit.MILLISECONDS))

    sink.showErrorMessage(
        message = error.message,
    )
}
