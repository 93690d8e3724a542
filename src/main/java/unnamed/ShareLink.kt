/*
 * Holds a share title and URL, both mutable and null by default.
 */
package unnamed

data class ShareLink(
    @g6d("title")
    var title: String? = null,
    @g6d("url")
    var url: String? = null,
) {
    override fun toString(): String = "ShareLink(title=$title, url=$url)"
}
