/*
 * Bundles playback details for a watch log entry. The nullable fields are values that may be
 * absent.
 */
package unnamed

data class WatchLogData(
    val isDownloaded: Boolean,
    val videoQuality: VideoQuality,
    val seekPosition: Long,
    val screenState: ScreenState?,
    val playerType: PlayerType?,
    val isAudioEnabled: Boolean,
    val orderNo: Int?,
    val shortsThreadId: String?,
    val adEndType: AnalyticsContext?
)
