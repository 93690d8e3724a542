/*
 * Analytics event for a tapped live-commerce banner button, logged with its screen and content.
 */
package unnamed

class LiveCommerceClick(
    override val screen: LayoutOwner,
    val content: EventContent,
    val button: LiveCommerceButton,
) : AnalyticsTrackEvent(screen)
