/*
 * An analytics event for a share tap, holding the screen and an optional title.
 */
package unnamed

class ShareClickEvent(override val screen: LayoutOwner, val titleName: String?) : AnalyticsTrackEvent(screen)
