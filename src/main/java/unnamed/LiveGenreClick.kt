package unnamed

/** A genre button of the live menu was clicked. */
class LiveGenreClick(
    val screenType: LiveTvType,
    val menuReferrer: String,
    val isMore: Boolean,
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val sectionName: String,
    val genreCode: String,
    val genreName: String,
) : AnalyticsTrackEvent(LiveScreen)
