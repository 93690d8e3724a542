package unnamed

import androidx.compose.runtime.MutableState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Resets a flag to false 500 ms after it is found set.
 *
 * @param shouldResetState The [MutableState] flag to be reset
 */
internal suspend fun resetFlagAfterDelay2(shouldResetState: MutableState<Boolean>) {
    // A false flag returns at once without suspending; the flag is not re-read after the delay.
    if (shouldResetState.value) { // Only delay to reset if true.
        delay(duration = 500.toDuration(DurationUnit.MILLISECONDS))
        shouldResetState.value = false
    }
}
