/*
 * Models an ad click by its tracking and redirect URLs. Equality covers both URLs, so two clicks
 * with the same pair compare equal and hash alike.
 */
package unnamed

class AdClick(
    private val clickTrackingUrl: String?, 
    private val redirectUrl: String?
) : AdEvent2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdClick) return false
        if (clickTrackingUrl != other.clickTrackingUrl) return false
        if (redirectUrl != other.redirectUrl) return false
        return true
    }

    override fun hashCode(): Int {
        val hashVal = clickTrackingUrl?.hashCode() ?: 0
        val component2 = redirectUrl?.hashCode() ?: 0
        // Null URLs hash as 0, so a click with both URLs null hashes to 0 * 31 + 0 = 0.
        return hashVal * 31 + component2
    }

    override fun toString(): String {
        return StringFormat.wrapPair("AdClick(clickTrackingUrl=", clickTrackingUrl, ", redirectUrl=", redirectUrl, ")")
    }
}
