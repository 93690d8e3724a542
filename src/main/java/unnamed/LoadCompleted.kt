package unnamed

import com.ralromex.core.cast.event.CastEvent
import com.ralromex.core.cast.googlecast.GoogleCastManager

// The parts of com.ralromex.core.cast.googlecast.GoogleCastManager: its events, its track and
// service-binding records, and the listeners and handler it registers with the cast framework.

/** The content was loaded on (or re-attached to) the receiver. */
object LoadCompleted : CastEvent
