package unnamed

/** The talk's send state in PlaylistStore (also read as its keyboard state): whether a send is loading and whether sending is paused. */
data class SendState(val isLoading: Boolean, val isPaused: Boolean)
