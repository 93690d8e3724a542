/*
 * A URL-carrying AnnotationMarker. Equality and hashCode use only url, so instances with equal
 * URLs match as set members and map keys.
 */
package unnamed

class UrlAnnotation(val url: String) : AnnotationMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlAnnotation) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "UrlAnnotation(url=$url)"
    }


}
