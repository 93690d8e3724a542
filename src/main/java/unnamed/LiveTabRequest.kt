package unnamed

/** Asks the live tab to show its channel list. */
object LiveTabRequest
