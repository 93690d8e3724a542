package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation

/**
 * Sets target only after completion is awaited and only when flag is true; never resets it.
 */
suspend fun PlaybackScope.setFlagOnComplete(flag: Boolean, target: MutableState<Boolean>) {
    // Waits for the pointer to go up (or the gesture to be cancelled), on the default pass
    waitForUpOrCancellation()
    when (this) {
        else -> if (flag) {
            target.value = true
        }
    }
}
