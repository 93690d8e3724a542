package unnamed

/**
 * One ad of an ad-proxy pod ([AdBreak.ads]), which [AdProxyManager] plays in turn: its [kind]
 * ("dai" items are not played by the proxy, "empty" ones only close the pod), the break it belongs
 * to, the IMA ad tag it is requested with, and the VAST id and URLs its tracking events are sent to.
 */
class AdProxyItem(
    @JvmField val kind: String,
    @JvmField val adType: AdBreakType,
    @JvmField val adTagUrl: String?,
    @JvmField val vastId: String?,
    @JvmField val trackingUrls: List<TrackingUrl>,
)
