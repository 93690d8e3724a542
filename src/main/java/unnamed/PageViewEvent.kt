package unnamed

/** A band's page view: the first menu name and the first content's mapped type. */
class PageViewEvent(
    override val screen: LayoutOwner,
    val menuTag: String?,
    val bandType: String,
    val position: Int,
    val contentIds: List<String>,
    val contentTypes: List<String>,
    val categories: List<String>,
    val title: String?,
    val subTitle: String?,
    val menuName: String?,
    val contentType: String?,
    val linkType: String?,
    val linkValue: String?,
    val menuTitle: String?,
    val pageOrder: String,
    val names: List<String>,
    val featureTitles: List<String>,
    val purchaseStates: List<String>,
    val actualDepth: Int,
) : AnalyticsTrackEvent(screen)
