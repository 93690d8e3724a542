/*
 * Navigation event carrying a landing URL to open.
 */
package unnamed

data class OpenLandingUrl(val url: String) : NavigationEvent()
