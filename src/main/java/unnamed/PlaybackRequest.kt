package unnamed

import android.net.Uri

/** Everything the player needs to start one stream, as built from a [MediaInfo]. */
data class PlaybackRequest(
    val url: String,
    val playbackType: PlaybackType,
    val mimeType: String,
    val startPositionMs: Long,
    val sessionKey: String,
    val isLive: Boolean,
    val coverImages: PlaybackCoverImages?,
    val authType: String?,
    val contentCode: String?,
    val isClip: Boolean,
    val logContentCode: String?,
    val mediaCode: String,
    val drm: DrmConfig,
    val watermark: WatermarkInfo?,
    val token: String?,
    val adParams: String?,
    val targeting: Map<String, String>?,
    val subtitles: List<Any>,
    val watchLog: WatchLog,
    val timestamp: Long,
)
