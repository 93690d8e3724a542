/*
 * Splash exit event that carries a screen code and a splash time for the splash route.
 */
package unnamed

data class Exit(
    val screenCode: String,
    val splashTime: Long,
) : SplashScreenEvent(
    SplashRoute.SPLASH,
    8,
)
