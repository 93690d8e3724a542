package unnamed

import com.ralromex.core.cast.event.CastEvent

/** Loading the content on the receiver failed. */
data class LoadFailed(val message: String?) : CastEvent
