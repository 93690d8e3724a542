/*
 * Web JS event carrying a logout request's URL, which may be null.
 */
package unnamed

data class LogoutRequestEvent(val url: String?) : WebJsEvent
