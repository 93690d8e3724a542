package unnamed

/** A channel of the live band was chosen; [position] is its 1-based place in the band (0 when not found). */
class LiveChannelClick(
    val screenType: LiveTvType,
    val sectionName: String,
    val position: Int,
    val channelCode: String,
    val channelName: String,
    val bandId: String?,
    val bandName: String?,
    val channelLogId: String?,
    val bandTemplate: String?,
    val bandPosition: String?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val currentSectionName: String,
    val link: String,
    val label: String?,
    val isHighlighted: Boolean?,
) : AnalyticsTrackEvent(LiveScreen)
