/*
 * Popup value holding a url, with toString, equality and hash all derived from that url alone, so
 * two instances with the same url compare equal.
 */
package unnamed

class ShowWebView(url: String) : BasePopup() {
    val url: String

    init {
        this.url = url
    }

    override fun toString(): String {
        return "ShowWebView(url=" + this.url + ")"
    }

    override fun hashCode(): Int {
        return this.url.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShowWebView) {
            return false
        }
        if (url != other.url) {
            return false
        }
        return true
    }
}
