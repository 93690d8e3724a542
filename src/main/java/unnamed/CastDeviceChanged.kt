package unnamed

import com.ralromex.core.cast.event.CastEvent

/** The cast route's device changed; null when no device is connected any more. */
data class CastDeviceChanged(val device: Any?) : CastEvent
