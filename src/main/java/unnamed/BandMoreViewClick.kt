/*
 * An analytics event for a tap on a band's "more" view, naming the screen and the band's codes.
 */
package unnamed

class BandMoreViewClick(
    override val screen: LayoutOwner,
    val menuReferrer: String?,
    val bandType: String?,
    val bandRank: Int?,
    val bandName: String?,
    val bandCode: String?,
    val bandModel: String?,
    val abtestGroup: String?,
) : AnalyticsTrackEvent(screen)
