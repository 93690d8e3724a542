package unnamed

/** A channel's bookmark was toggled; [isBookmarked] is the state after the toggle. */
class LiveChannelBookmarkClick(
    val screenType: LiveTvType,
    val menuReferrer: String,
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val sectionName: String,
    val isListView: Boolean,
    val channelCode: String,
    val channelName: String,
    val isBookmarked: Boolean,
) : AnalyticsTrackEvent(LiveScreen)
