package unnamed

/** The cast session ended while the player screen was casting. */
object CastEndedAction : ControllerAction
