package unnamed

/**
 * Splash advertisement start event: sent once the splash ad image has loaded, with the screen code
 * and how long the ad is shown; routed to SPLASH with the fixed code 8, like [Exit].
 */
data class SplashAdStartEvent(
    val screenCode: String,
    val adDisplayDuration: Long,
) : SplashScreenEvent(
    SplashRoute.SPLASH,
    8,
)

/** A splash advertisement item that the intro screen shows. */
sealed class ScaleupAdItem

/** A splash advertisement shown as an image; [adId] is the address its impression is reported to (AdRepository.requestIntroAd). */
data class ScaleupAdImage(val adId: String) : ScaleupAdItem()
