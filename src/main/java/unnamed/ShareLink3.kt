/*
 * Immutable url and title pair implementing ShareAction; toString reports the name ShareLink.
 */
package unnamed

data class ShareLink3(val url: String, val title: String) : ShareAction {
    override fun toString(): String = "ShareLink(url=$url, title=$title)"
}
