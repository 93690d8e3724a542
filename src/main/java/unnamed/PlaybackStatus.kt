package unnamed

/** Where the out-stream ad's playback stands; [OutStreamAdPlayer.status] holds it and the progress loop reads it. */
sealed interface PlaybackStatus

/** Playing. */
data object RunningStatus : PlaybackStatus

/** Paused by the user or the screen. */
data object PausedStatus : PlaybackStatus

/** No player, or the ad has ended. */
data object StoppedStatus : PlaybackStatus

/** Playing again after a pause. */
data object ResumedStatus : PlaybackStatus

/** Not started yet. */
data object IdleStatus : PlaybackStatus
