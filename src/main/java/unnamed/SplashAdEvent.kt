// The splash advertisement's state, as StartupViewModel.introEffect publishes it to ScaleupIntroEffectCollector.handleSplashEvent.
package unnamed

sealed class SplashAdEvent

object SplashAdNone : SplashAdEvent()

/** An ad to show: its images, how long it stays (ms), and the item whose impression its image's load reports. */
data class SplashAdReady(val image: AdImageInfo, val displayDuration: Long, val item: ScaleupAdItem) : SplashAdEvent()

object SplashAdExpired : SplashAdEvent()
