package unnamed

/** The player session's resting state, before a load and after a reset: nothing is shown. */
data object IdleSessionState
