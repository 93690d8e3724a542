package unnamed

import com.ralromex.core.cast.event.CastEvent

/** The receiver's subtitle or audio tracks, or their selection, changed. */
object TracksUpdated : CastEvent
