/*
 * Gson request body naming a screen and a schedule, with a constant osCode added on serialization.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WatchReservationRequest(
    @SerializedName("screenCode")
    private val screenCode: String,
    @SerializedName("scheduleCode")
    private val scheduleCode: String,
) {
    /**
     * Not a constructor parameter, so the data-class equals ignores it; because it is constant,
     * including it in hashCode cannot separate equal objects.
     */
    @SerializedName("osCode")
    private val osCode: String = "CSOD0200"

    /**
     * Combines screenCode, osCode and scheduleCode in that order, using multiplier 31.
     */
    override fun hashCode(): Int =
        (screenCode.hashCode() * 31 + osCode.hashCode()) * 31 + scheduleCode.hashCode()

    override fun toString(): String =
        "WatchReservationRequest(screenCode=$screenCode, osCode=$osCode, scheduleCode=$scheduleCode)"
}
