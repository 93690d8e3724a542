package unnamed

/** The controller's picture-in-picture, play-contents and progress bar buttons (gated by the auth gate). */
object PipAction : ControllerAction
