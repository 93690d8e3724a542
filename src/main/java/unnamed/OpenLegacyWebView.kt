/*
 * Navigation event carrying the LegacyWebView model to open.
 */
package unnamed

data class OpenLegacyWebView(val model: LegacyWebView) : WebNavigationEvent()
