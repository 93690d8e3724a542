package unnamed

/**
 * A tracking URL of an ad-proxy item for one event ([eventId], as [AdProxyManager.trackEvent]
 * numbers them); the URL sent is prefix + middle + suffix.
 */
class TrackingUrl(
    @JvmField val eventId: Int,
    @JvmField val prefix: String?,
    @JvmField val middle: String?,
    @JvmField val suffix: String?,
)
