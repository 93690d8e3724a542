package unnamed

import androidx.compose.runtime.mutableLongStateOf

// What DownloadSuspendLambda's kinds 0 and 1 run on.

/**
 * The current time that a countdown shows, as Compose state. DownloadSuspendLambda kind 1 sets it
 * again at each whole minute of the time left (each second in the last minute), so the text that
 * reads it is recomposed only when its minute changes.
 */
class ClockState(initialTime: Long = System.currentTimeMillis()) {
    private val time = mutableLongStateOf(initialTime)

    /** The time last set, in epoch milliseconds. */
    val currentTime: Long get() = time.longValue

    fun setCurrentTime(timeMillis: Long) {
        time.longValue = timeMillis
    }
}
