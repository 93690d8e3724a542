package unnamed

/** A page view without a title or mapped content type. */
class PageViewEventWithoutTitle(
    override val screen: LayoutOwner,
    val menuTag: String?,
    val bandType: String,
    val position: Int,
    val contentIds: List<String>,
    val contentTypes: List<String>,
    val categories: List<String>,
    val subNames: List<String>,
    val subTitle: String?,
    val linkType: String?,
    val linkValue: String?,
    val menuTitle: String?,
    val pageOrder: String,
    val names: List<String>,
    val featureTitles: List<String>,
    val purchaseStates: List<String>,
    val actualDepth: Int,
) : AnalyticsTrackEvent(screen)
