package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Process-wide flows that the player screens share; [channel] carries the timestamped values that are emitted into it. */
object ChromecastHolder {
    val channel = MutableSharedFlow<TimedValue>()

    /** Whether a cast session is connected; the player's auth gate screen follows it (FragmentContentLambda). */
    @JvmField val castConnected = kotlinx.coroutines.flow.MutableStateFlow(false)
}
