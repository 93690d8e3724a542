/*
 * Sets the spinner flag once per run. It becomes true after one second only for a playing,
 * non-live, auto-play short-drama page, and otherwise it becomes false at once.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedFlagSetter(
    val isLive: Boolean,
    val pageType: ShortDramaPageEvent,
    val isAutoPlay: Boolean,
    val spinnerVisible: MutableState<Boolean>,
    val isPlaying: MutableState<Boolean>
) {
    suspend fun run() {
        val shouldDelay = isPlaying.value &&
            !isLive &&
            pageType == ShortDramaPageType &&
            isAutoPlay

        if (!shouldDelay) {
            spinnerVisible.value = false
        } else {
            // If the coroutine is cancelled during this delay, spinnerVisible is left unchanged.
            delay(1.seconds)
            spinnerVisible.value = true
        }
    }
}
