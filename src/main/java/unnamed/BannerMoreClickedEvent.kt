/*
 * Wraps a TextSearchEvent as an AuthGateEvent, printed as BannerMoreClicked(event=...).
 */
package unnamed

data class BannerMoreClickedEvent(val event: TextSearchEvent) : AuthGateEvent {
    override fun toString(): String = "BannerMoreClicked(event=$event)"
}
