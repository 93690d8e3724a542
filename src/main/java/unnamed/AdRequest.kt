package unnamed

/** What a display ad request sends: the ad server address and the device, user and app it is for. */
data class AdRequest(
    val adUrl: String,
    val language: String,
    val deviceType: String,
    val isLmtUser: String,
    val advertisingId: String,
    val serviceId: String,
    val width: Int,
    val height: Int,
    val version: String,
    val platform: String,
)
