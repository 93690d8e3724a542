/*
 * Home-screen analytics event carrying the eventLogo flag as its only field.
 */
package unnamed

class LogoClickEvent(val eventLogo: Boolean) : AnalyticsTrackEvent(HomeScreen)
