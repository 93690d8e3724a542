package unnamed

/** Closes the player's error or notice dialog (its close button, or a tap outside it). */
object DismissAction : ControllerAction
