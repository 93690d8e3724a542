package unnamed

/** The channels of the live band that came into view. */
class LiveChannelImpression(
    val screenType: LiveTvType,
    val sectionName: String,
    val logValues: Any?,
    val channelCodes: List<String>,
    val channelNames: List<String>,
    val bandId: String?,
    val bandName: String?,
    val firstChannelLogId: String?,
    val bandTemplate: String?,
    val bandPosition: String?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val currentSectionName: String,
    val channelTypes: List<String>,
    val labels: List<String?>,
    val highlights: List<String?>,
) : AnalyticsTrackEvent(LiveScreen)
