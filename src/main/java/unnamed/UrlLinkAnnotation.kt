/*
 * Holds a URL and an optional TextLayoutInfo session; both take part in equality and hash, and a
 * null session hashes as 0.
 */
package unnamed

class UrlLinkAnnotation(
    val url: String,
    override val session: TextLayoutInfo?
) : BaseSessionSource() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlLinkAnnotation) return false

        if (url != other.url) return false
        if (session != other.session) return false
        if (null != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (session?.hashCode() ?: 0)
        result = 31 * result + (null?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Leaves session out of the text, so two unequal instances can print the same.
        return "LinkAnnotation.Url(url=$url)"
    }
}
