/*
 * Singleton analytics track event built over the HomeScreen value.
 */
package unnamed

object ChromecastClick : AnalyticsTrackEvent(HomeScreen)
