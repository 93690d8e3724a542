package unnamed

import com.ralromex.core.cast.event.CastEvent

/** The cast session was ended from the app (endCastSession). */
object CastSessionEnded : CastEvent
