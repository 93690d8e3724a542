package unnamed

/** Loads the content on screen again (the retry button of the player's error dialog). */
object RetryAction : ControllerAction
