package unnamed

/**
 * The downloads as the player sees them: whether logs can go out now ([isEnabled]), a downloaded
 * media's record, its saved position, and the watch logs kept to be sent later.
 */
interface PlayerDownloads {
    fun isEnabled(): Boolean
    fun getContentSource(mediaCode: String): Any?
    fun updatePlayingPosition(mediaCode: String, playingPosition: Long)
    suspend fun sendVodStartLog(log: PlayerWatchLog)

    /** No download store: nothing is downloaded, and logs go out at once. */
    object None : PlayerDownloads {
        override fun isEnabled() = true
        override fun getContentSource(mediaCode: String): Any? = null
        override fun updatePlayingPosition(mediaCode: String, playingPosition: Long) = Unit
        override suspend fun sendVodStartLog(log: PlayerWatchLog) = Unit
    }
}
