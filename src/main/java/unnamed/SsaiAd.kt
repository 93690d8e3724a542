/*
 * Holds an ad's id, start and end time and click URL, comparing and hashing all four fields in
 * id-first order, as a data class would.
 */
package unnamed

class SsaiAd(
    val startTime: Long,
    val endTime: Long,
    val id: String,
    val clickUrl: String,
) {
    override fun equals(other: Any?) = this === other ||
        other is SsaiAd &&
        id == other.id &&
        startTime == other.startTime &&
        endTime == other.endTime &&
        clickUrl == other.clickUrl

    override fun hashCode() = ((id.hashCode() * 31 + startTime.hashCode()) * 31 + endTime.hashCode()) * 31 +
        clickUrl.hashCode()

    override fun toString() = "SsaiAd(id=$id, startTime=$startTime, endTime=$endTime, clickUrl=$clickUrl)"
}
