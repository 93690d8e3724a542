package unnamed

/** A route that is shown and ready. */
data object ReadyState
