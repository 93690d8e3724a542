/*
 * Describes a button by its type, title, target URL, style and optional list of event URLs,
 * compared as a value. equals checks all five fields and hashCode combines them in the same order
 * with the factor 31.
 */
package unnamed

public class ShortsButton public constructor(
    public final val type: ChangeCounter?,
    public final val title: String,
    public final val url: String,
    public final val style: ShortsButtonStyle,
    public final val eventUrls: List<String>?
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortsButton) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (style != other.style) return false
        if (eventUrls != other.eventUrls) return false

        return true
    }

    public override fun hashCode(): Int {
        // A null type or a null eventUrls list adds 0 to the hash, so these nullable fields hash
        // without failing.
        var hash = type?.hashCode() ?: 0
        hash = hash * 31 + title.hashCode()
        hash = hash * 31 + url.hashCode()
        hash = hash * 31 + style.hashCode()
        hash = hash * 31 + (eventUrls?.hashCode() ?: 0)
        return hash
    }

    public override fun toString(): String = "ShortsButton(type=$type, title=$title, url=$url, style=$style, eventUrls=$eventUrls)"
}
