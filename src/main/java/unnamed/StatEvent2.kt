/*
 * Base for statistic events that carry a type and a timestamp that defaults to TimeUtil.now().
 * toStat writes stat_type, ts and the date text into a JsonPayload, and subclasses may override
 * it.
 */
package unnamed

abstract class StatEvent2(
    @field:JsonField("type") val type: StatType,
    @field:JsonField("ts") val timestamp: Long = TimeUtil.now()
) {
    @field:JsonField("date")
    private val date: String = timestamp.formatTimestamp("yyyy-MM-dd HH:mm:ss") ?: timestamp.toString()

    open fun toStat(): JsonPayload {
        val jsonObject = JsonPayload()
        jsonObject.addProperty("stat_type", type.value)
        jsonObject.addLong(timestamp, "ts")
        jsonObject.addProperty("date", date)

        return jsonObject
    }
}
