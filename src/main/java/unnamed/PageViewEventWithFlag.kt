package unnamed

/** A live band's page view: also the band code and the live flag, and the sub names. */
class PageViewEventWithFlag(
    override val screen: LayoutOwner,
    val menuTag: String?,
    val bandCode: String,
    val liveFlag: String?,
    val bandType: String,
    val position: Int,
    val contentIds: List<String>,
    val contentTypes: List<String>,
    val categories: List<String>,
    val subNames: List<String>,
    val subTitle: String?,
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
