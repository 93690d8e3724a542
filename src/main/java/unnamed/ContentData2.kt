/*
 * Holds one content item's primary URL plus optional recommended URL, codec and watermark strings
 * as read-only values. It provides value-based equality, hashing and a readable dump. The
 * one-argument constructor sets only url and leaves every other field null.
 */
package unnamed

/** URLs, codecs and watermark information of a content item. */
class ContentData2 {
    /**
     * Delegates to the full constructor, where url is the fourth argument rather than the first.
     */
    constructor(url: String) : this(null, null, null, url, null, null, null)

    constructor(recommendUrl: String?, recommendCodec: String?, recommendWatermark: String?, url: String, codec: String?, watermarkKey: String?, watermark: String?) {
        this.recommendUrl = recommendUrl
        this.recommendCodec = recommendCodec
        this.recommendWatermark = recommendWatermark
        this.url = url
        this.codec = codec
        this.watermarkKey = watermarkKey
        this.watermark = watermark
    }

    /** The URL of the primary content. */
    val url: String

    /** The recommended content URL. */
    val recommendUrl: String?

    /** The codec of the recommended content. */
    val recommendCodec: String?

    /** The watermark of the recommended content. */
    val recommendWatermark: String?

    /** The codec of the primary content. */
    val codec: String?

    /** The watermark key. */
    val watermarkKey: String?

    /** The watermark of the primary content. */
    val watermark: String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentData2) return false

        // Every field is compared, so two instances with the same strings are equal even when they
        // were built through different constructors.
        if (recommendUrl != other.recommendUrl) return false
        if (recommendCodec != other.recommendCodec) return false
        if (recommendWatermark != other.recommendWatermark) return false
        if (url != other.url) return false
        if (codec != other.codec) return false
        if (watermarkKey != other.watermarkKey) return false
        if (watermark != other.watermark) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0. The fields are folded in the same order that equals checks them,
        // which keeps equal objects hashing equal. Example: for ContentData2("a"), every term
        // before url is 0, so the result is 97 * 31^3 = 2889727.
        var result = recommendUrl?.hashCode() ?: 0
        result = 31 * result + (recommendCodec?.hashCode() ?: 0)
        result = 31 * result + (recommendWatermark?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + (codec?.hashCode() ?: 0)
        result = 31 * result + (watermarkKey?.hashCode() ?: 0)
        result = 31 * result + (watermark?.hashCode() ?: 0)
        return result
    }

    /**
     * The prefix reads "ContentData(" rather than the class name. Null fields print as the text
     * null because StringBuilder appends "null" for a null String.
     */
    override fun toString(): String = StringBuilder()
        .append("ContentData(")
        .append("recommendUrl=")
        .append(recommendUrl)
        .append(", ")
        .append("recommendCodec=")
        .append(recommendCodec)
        .append(", ")
        .append("recommendWatermark=")
        .append(recommendWatermark)
        .append(", ")
        .append("url=")
        .append(url)
        .append(", ")
        .append("codec=")
        .append(codec)
        .append(", ")
        .append("watermarkKey=")
        .append(watermarkKey)
        .append(", ")
        .append("watermark=")
        .append(watermark)
        .append(")")
        .toString()
}
