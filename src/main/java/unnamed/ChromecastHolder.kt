package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Process-wide flows that the player screens share; [channel] carries the timestamped values that are emitted into it. */
object ChromecastHolder {
    val channel = MutableSharedFlow<TimedValue>()
}
