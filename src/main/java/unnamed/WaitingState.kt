package unnamed

/** A queued download that has not received data yet; [isPaused] when downloads are paused. */
data class WaitingState(val isPaused: Boolean) : DownloadState()
