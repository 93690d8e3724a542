package unnamed

/** The user signed out: the stored account data was cleared. */
data object LogoutEvent : AppEvent
