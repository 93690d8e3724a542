/*
 * A MenuEvent asking to open url; two are equal when their urls match.
 */
package unnamed

data class UrlOpen(val url: String) : MenuEvent
