/*
 * An analytics event for the home screen, carrying an optional enter code.
 */
package unnamed

class SpecialEnterEvent(val enterCode: String?) : AnalyticsTrackEvent(HomeScreen)
