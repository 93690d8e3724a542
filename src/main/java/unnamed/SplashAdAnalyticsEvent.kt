package unnamed

/** The splash ad and its end. */
sealed class SplashAdAnalyticsEvent : AnalyticsTrackEvent(SplashScreen)

class SplashAdEnter(val screenCode: String?, val splashTime: Long?) : SplashAdAnalyticsEvent()

class SplashAdEndEnter(val screenCode: String?, val splashTime: Long?) : SplashAdAnalyticsEvent()
