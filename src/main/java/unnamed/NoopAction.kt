package unnamed

/** Nothing changes but the player's controls are refreshed. */
data object NoopAction : PlayerEvent
