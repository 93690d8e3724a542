package unnamed

/** The licence server of a DRM-protected stream and the header sent with each licence request. */
data class DrmOptions(val licenseUrl: String, val headerKey: String, val headerValue: String)

/** The codes an ad request carries for the main content and the picture-in-picture content. */
data class AdOptions(
    val channelCode: String? = null,
    val programCode: String? = null,
    val episodeCode: String? = null,
    val pipChannelCode: String? = null,
    val pipProgramCode: String? = null,
    val pipEpisodeCode: String? = null,
    val movieCode: String? = null,
    val clipCode: String? = null,
    val clipType: String? = null,
)

/** What a cast session plays instead of the media's own stream and watermark. */
data class CastOverrides(val url: String? = null, val watermarkOptions: WatermarkOptions? = null)

/** The images of a media item: its poster, cover and, for live, the channel logo. */
data class MediaCoverImages(
    val imageUrl: String? = null,
    val coverImageUrl: String? = null,
    val channelLogoImageUrl: String? = null,
)

/** The content side of a [MediaInfo]: its codes, stream id, DRM flag, resume point, ad targeting and channel. */
data class MediaMetadata2(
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
