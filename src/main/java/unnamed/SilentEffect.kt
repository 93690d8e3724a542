package unnamed

// The download screen's actions that need no data of their own, and its message and quality prompts.

/** Accepted by the download screen and left unhandled. */
object SilentEffect : Action
