package unnamed

/** Asks the short drama player to share the playing episode. */
object ShortDramaShareEvent : ActionEvent
