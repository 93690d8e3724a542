/*
 * Holds everything known about one playable media item as an immutable value: identifiers, stream
 * URL, timing, DRM, watermark, time-shift, ad, cast, subtitle, audio, rating and preview options.
 */
package unnamed

/**
 * Only type lacks a default, so every construction must pass it. Most other fields are nullable
 * but default to an empty string, zero, false or an empty list rather than null. timeShiftOptions
 * defaults to VideoFormat(120, 0, false, false), and contentInfo defaults to a new
 * MediaContentInfo for each instance. As a data class, equals, hashCode and copy cover every
 * constructor property, including the internal thumbnailOptions and the untyped maps and lists.
 */
data class MediaInfo(
    val mediaCode: String = "",
    val contentUrl: String? = "",
    val type: MediaType,
    val contentTitle: String? = "",
    val displayTitle: String? = "",
    val lastViewTime: Long? = 0L,
    val startDatetime: Long? = 0L,
    val endDatetime: Long? = 0L,
    val broadcastDate: String? = null,
    val episodeBroadcastDate: String? = null,
    val broadcastEndDate: String? = null,
    val sequence: Int? = 0,
    val duration: Long? = 0L,
    val authType: String? = "",
    @Suppress("UNCHECKED_CAST")
    val authGateInfo: Map<String, Any>? = null,
    val drmOptions: DrmOptions? = null,
    val watermarkOptions: WatermarkOptions? = null,
    val timeShiftOptions: VideoFormat? = VideoFormat(120, 0, false, false),
    internal val thumbnailOptions: PreviewThumbnailOptions? = null,
    val adOptions: AdOptions? = null,
    val castOverrides: CastOverrides? = null,
    val videoQualities: List<Any>? = emptyList(),
    @Suppress("UNCHECKED_CAST")
    val subtitleInfo: List<Any>? = emptyList(),
    val contentInfo: MediaContentInfo? = MediaContentInfo(),
    @Suppress("UNCHECKED_CAST")
    val logInfo: Map<String, Any>? = null,
    val logContentType: String? = null,
    val hasSubtitles: Boolean = false,
    val hasMultiAudios: Boolean = false,
    val isAudioModeAvailable: Boolean = false,
    val isTrailer: Boolean = false,
    val audioLufsYn: Boolean? = false,
    val audioTargetValue: Int? = 0,
    val audioCode: String? = null,
    val audios: List<Any>? = emptyList(),
    val audioPreference: AudioPreference? = null,
    val ratingInfo: RatingInfo? = null,
    val codec: String? = "",
    val isRecommendedUrlUsed: Boolean = false,
    val livePreviewDuration: Int? = null,
    val previewMessage: PreviewMessage? = null,
    val originalAudioLanguageCode: String? = null,
    /** The category of the content the media belongs to. */
    val contentType: ContentCategory = ContentCategory.DEFAULT,
)
