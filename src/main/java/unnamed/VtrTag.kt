package unnamed

/**
 * The ad metadata that the ad player maps onto its VTR tags (PlayerConfig2.sendMetadata): the ad
 * break's total duration in seconds, the broadcast start time (ISO-8601, UTC), whether an ad break
 * starts, the commercial's type and position and the program code; any of them may be absent.
 */
data class VtrTag(
    val totalDuration: Int?,
    val startTime: String?,
    val isAdStart: Boolean?,
    val cmType: String?,
    val cmPosition: String?,
    val programCode: String?,
)
