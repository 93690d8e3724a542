package unnamed

import org.json.JSONObject

/**
 * One ad break (pod) of the ad server's answer: its ad and tracking JSON, the offset in seconds it
 * plays at (-1 when not timed), its kind; and the pod state that [AdProxyManager] plays it by:
 * its id, offset, the ads it requests in turn, and whether it was enabled and has started playing.
 */
class AdBreak(@JvmField val ad: JSONObject, @JvmField val track: JSONObject, @JvmField val timeOffset: Int, @JvmField val type: AdBreakType) {
    @JvmField var enabled = false
    @JvmField var played = false
    @JvmField var id: String = ""
    @JvmField var offset: Double = timeOffset.toDouble()
    @JvmField var ads: ArrayList<AdProxyItem> = ArrayList()

    /** Appends request parameters to the ad tag of each ad; the items are replaced, so a list shared with another pod is left as it was. */
    fun appendParams(params: String) {
        ads = ads.mapTo(ArrayList()) { AdProxyItem(it.kind, it.adType, it.adTagUrl?.plus(params), it.vastId, it.trackingUrls) }
    }
}
