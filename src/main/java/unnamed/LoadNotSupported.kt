package unnamed

import com.ralromex.core.cast.event.CastEvent

/** The content's type is not cast. */
object LoadNotSupported : CastEvent
