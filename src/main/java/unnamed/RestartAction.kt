package unnamed

/** Restarts the app in a fresh task. */
object RestartAction : Action
