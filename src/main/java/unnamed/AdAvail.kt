/*
 * Holds an avail id and its ads as read-only values, compared by value over both fields.
 */
package unnamed

class AdAvail {
    @g6d("availId")
    private val availId: String? = null

    @g6d("ads")
    private val ads: List<Ad2> = emptyList()

    fun getAds(): List<Ad2> {
        return ads
    }

    fun getAvailId(): String? {
        return availId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is AdAvail) {
            if (availId != other.availId) {
                return false
            }
            if (ads != other.ads) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // A null id contributes 0, so two avails with null ids and equal ads hash alike.
        var result = availId?.hashCode() ?: 0
        result = 31 * result + ads.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdAvail(availId=" + availId + ", ads=" + ads + ")"
    }
}
