// The splash advertisement's state, as StartupViewModel.introEffect publishes it to ScaleupIntroEffectCollector.handleSplashEvent.
package unnamed

sealed class SplashAdEvent

object SplashAdNone : SplashAdEvent()

data class SplashAdReady(val imageUrl: String, val displayDuration: Long) : SplashAdEvent()

object SplashAdExpired : SplashAdEvent()
