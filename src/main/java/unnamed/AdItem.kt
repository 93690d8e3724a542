/*
 * Holds one ad's ten fields, all nullable, and gives the class value semantics. Two AdItem objects
 * are equal, hash alike and print alike exactly when every field matches.
 */
package unnamed

class AdItem(
    val adId: String?,
    val adSystem: String?,
    val availId: String?,
    val creativeId: String?,
    val sequence: String?,
    val startTimeMs: Long?,
    val endTimeMs: Long?,
    val durationInSeconds: Double?,
    val clickUrl: String?,
    val clickTrackingUrl: String?,
) {
    override fun equals(other: Any?): Boolean {
        // Identical references skip the field checks and fall through to true. Any other object
        // must be an AdItem whose ten fields all match under ==, which counts two nulls as equal.
        if (this !== other) {
            if (other !is AdItem) {
                return false
            }

            if (((((((((((adId == other.adId) && (adSystem == other.adSystem)) && (availId == other.availId)) && (creativeId == other.creativeId)) && (sequence == other.sequence)) && (startTimeMs == other.startTimeMs)) && (endTimeMs == other.endTimeMs)) && (durationInSeconds == other.durationInSeconds)) && (clickUrl == other.clickUrl)) && (clickTrackingUrl == other.clickTrackingUrl))) {
            } else {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order as 31 * result + hash, where a null adds 0. With
        // only adId set to a value hashing to h, the result is h times 31 to the ninth power, with
        // Int overflow wrapping silently.
        var result = 0
        result = 31 * result + adId.hashCode()
        result = 31 * result + adSystem.hashCode()
        result = 31 * result + availId.hashCode()
        result = 31 * result + creativeId.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + startTimeMs.hashCode()
        result = 31 * result + endTimeMs.hashCode()
        result = 31 * result + durationInSeconds.hashCode()
        result = 31 * result + clickUrl.hashCode()
        result = 31 * result + clickTrackingUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdItem(adId=$adId, adSystem=$adSystem, availId=$availId, creativeId=$creativeId, sequence=$sequence, startTimeMs=$startTimeMs, endTimeMs=$endTimeMs, durationInSeconds=$durationInSeconds, clickUrl=$clickUrl, clickTrackingUrl=$clickTrackingUrl)"
    }
}
