package unnamed

/** The signed-in user or profile changed, so per-user lists must be loaded again. */
data object SessionChangedEvent : AppEvent
