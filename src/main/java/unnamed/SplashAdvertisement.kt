package unnamed

/** The splash ad's target screen and tab. */
data class SplashAdvertisement(val appScreenCode: String, val appTabCode: String)
