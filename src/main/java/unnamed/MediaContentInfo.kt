package unnamed

/** The content side of a [MediaInfo]: its codes, stream id, DRM flag, resume point, ad targeting and channel. */
data class MediaContentInfo(
    val contentCode: String? = null,
    val programId: String? = null,
    val episodeId: String? = null,
    val streamUrl: String? = null,
    val programCode: String? = null,
    val episodeCode: String? = null,
    val pipCode: String? = null,
    val drmYn: String? = null,
    val drmKey: String? = null,
    val startTimeSec: Long? = null,
    val coverImages: MediaCoverImages? = null,
    val adParams: String? = null,
    val targeting: Map<String, String>? = null,
    val channelName: String? = null,
    val episodeNumber: Int? = null,
)
