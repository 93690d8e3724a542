package unnamed

/** The live menu's top menu was shown or its log-in button clicked; category and section only for the TV menu. */
class TvMenuEvent(
    val screenType: String,
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val sectionName: String?,
) : AnalyticsTrackEvent(LiveScreen)
