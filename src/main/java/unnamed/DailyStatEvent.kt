/*
 * Base for stat events that can also produce a per-day key from their timestamp and stat type.
 */
package unnamed

abstract class DailyStatEvent(
    @JsonName("statType")
    private val statType: StatType,
    timestamp: Long
) : StatEvent2(statType, timestamp) {

    fun buildKey(): String {
        val timestamp = this.timestamp
        // The key is the yyyyMMdd date, an underscore, then the type's value; an unformattable
        // timestamp gives the empty string.
        val date = timestamp.formatTimestamp("yyyyMMdd")
        if (date != null) {
            return date + "_" + statType.value
        }
        return ""
    }
}
