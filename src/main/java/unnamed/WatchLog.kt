/*
 * Holds one watch record as plain data: nullable media and timing values, required user, profile
 * and category values, and a free-form extras map, with a hand-written toString.
 */
package unnamed

data class WatchLog(
    val mediaCode: String?,
    val relateMediaCode: String?,
    val epiCode: String?,
    val vodType: String?,
    val streamFormat: StreamFormat,
    val authType: String?,
    val totalPlayTimeSec: Long?,
    val teleCode: String,
    val pocType: String,
    val userNo: Int,
    val userId: String,
    val programCode: String?,
    val adid: String,
    val broadcastEndDate: String?,
    val lastPlayTimeSec: Int?,
    val profileNo: String,
    val speed: String,
    val prodId: String?,
    val categoryCode: String,
    val extras: Map<String, Any?>,
) {
    companion object {
        @JvmField
        val defaultCodes: List<String> = listOf("00", "01")
    }

    /**
     * Replaces the generated toString with the same name=value layout, so a property added to the
     * constructor must also be added here to show up in the output.
     */
    override fun toString(): String {
        return "WatchLog(mediaCode=$mediaCode, " +
            "relateMediaCode=$relateMediaCode, " +
            "epiCode=$epiCode, " +
            "vodType=$vodType, " +
            "streamFormat=$streamFormat, " +
            "authType=$authType, " +
            "totalPlayTimeSec=$totalPlayTimeSec, " +
            "teleCode=$teleCode, " +
            "pocType=$pocType, " +
            "userNo=$userNo, " +
            "userId=$userId, " +
            "programCode=$programCode, " +
            "adid=$adid, " +
            "broadcastEndDate=$broadcastEndDate, " +
            "lastPlayTimeSec=$lastPlayTimeSec, " +
            "profileNo=$profileNo, " +
            "speed=$speed, " +
            "prodId=$prodId, " +
            "categoryCode=$categoryCode, " +
            "extras=$extras)"
    }
}
