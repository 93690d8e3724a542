package unnamed

/**
 * The splash ad that the ad API answers for the device's size and app version: its phone and tablet
 * images, how long the intro shows it (ms) and the address its impression is reported to; the ad's
 * target screen and tab.
 */
data class SplashAdvertisement(
    @JsonField("appScreenCode") val appScreenCode: String? = null,
    @JsonField("appTabCode") val appTabCode: String? = null,
    @JsonField("imageUrl") val imageUrl: String? = null,
    @JsonField("tabletImageUrl") val tabletImageUrl: String? = null,
    @JsonField("displayTime") val displayTime: Long? = null,
    @JsonField("impressionUrl") val impressionUrl: String? = null,
)
