package unnamed

/** Where playback stands, in milliseconds; [Initial] before any media has a position. */
data class PlaybackProgress(val position: Long, val duration: Long) {
    companion object {
        val Initial = PlaybackProgress(-1L, -1L)
    }
}
