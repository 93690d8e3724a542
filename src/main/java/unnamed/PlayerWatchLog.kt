package unnamed

/** One watch log of the player: its type, the media it is about and the player's state then. */
data class PlayerWatchLog(val logType: AnalyticsContext, val mediaInfo: MediaInfo, val data: WatchLogData) {
    companion object {
        fun buildEvent(mediaInfo: MediaInfo, logType: AnalyticsContext, data: WatchLogData) = PlayerWatchLog(logType, mediaInfo, data)
    }
}
