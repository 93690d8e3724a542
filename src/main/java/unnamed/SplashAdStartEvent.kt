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
