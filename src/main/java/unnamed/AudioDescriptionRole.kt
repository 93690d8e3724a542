package unnamed

/** The audio roles of a described-video track and of a music-and-effects-only track. */
object AudioDescriptionRole : AudioRole()
