/*
 * Share request for a titled link: equality and the hash use both title and url, and its text form
 * prints as ShareLink.
 */
package unnamed

class ShareLink2(val title: String, val url: String) : ShareRequest() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is ShareLink2 && title == other.title && url == other.url
        }
        return true
    }

    override fun hashCode(): Int {
        return (title.hashCode() * 31) + url.hashCode()
    }

    override fun toString(): String {
        return "ShareLink(title=" + title + ", url=" + url + ")"
    }
}
