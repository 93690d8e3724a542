/*
 * Holds three strings tagged with @JsonName keys, each starting empty. Equality, hashing and
 * printing compare all three by value.
 */
package unnamed

internal class DownloadUrl {
    @JsonName("url")
    val url: String = ""

    @JsonName("watermark_key")
    val watermarkKey: String = ""

    @JsonName("watermark")
    val watermark: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadUrl) return false
        if (url != other.url) return false
        if (watermarkKey != other.watermarkKey) return false
        if (watermark != other.watermark) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds url, watermarkKey and watermark in the same order that equals checks them, so
        // equal instances hash alike.
        var result = url.hashCode()
        result = 31 * result + watermarkKey.hashCode()
        result = 31 * result + watermark.hashCode()
        return result
    }

    override fun toString(): String =
        "DownloadUrl(url=$url, watermarkKey=$watermarkKey, watermark=$watermark)"
}
