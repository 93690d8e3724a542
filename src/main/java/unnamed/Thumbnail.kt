/*
 * Holds one thumbnail's sizes and URL read from JSON. Missing values get defaults, and toJson
 * writes them back under the same keys. When requireAuth is set, url appends the current access
 * token as a query parameter. equals and hashCode use the sizes, plainUrl and requireAuth, never
 * context.
 */
package unnamed

class Thumbnail(
    val context: ClientState,
    json: JsonObject,
    val requireAuth: Boolean
) {
    /**
     * A missing width or height becomes 0, a missing real size becomes -1, and a missing url
     * becomes an empty string.
     */
    var maxWidth = CoroutineLauncher.getIntOrDefault(json, "width", 0)
    var maxHeight = CoroutineLauncher.getIntOrDefault(json, "height", 0)
    var realWidth = CoroutineLauncher.getIntOrDefault(json, "real_width", -1)
    var realHeight = CoroutineLauncher.getIntOrDefault(json, "real_height", -1)
    var plainUrl = CoroutineLauncher.getStringOrDefault(json, "url", "")
    /**
     * Computed on every read, so it carries the token current at that moment. For example,
     * plainUrl "a.png" with token "t1" gives "a.png?auth=t1".
     */
    private val url: String
        get() {
            if (!requireAuth) return plainUrl
            val accessToken = (context.core as CoreContext).auth.accessToken
            return "$plainUrl?auth=$accessToken"
        }

    /**
     * Only plainUrl is written, so a token never ends up in the JSON. The keys match the
     * constructor's, so the output can be read back into an equal Thumbnail.
     */
    fun toJson(): JsonObject {
        return JsonObject().apply {
            addNumber(maxWidth, "width")
            addNumber(maxHeight, "height")
            addNumber(realWidth, "real_width")
            addNumber(realHeight, "real_height")
            addString("url", plainUrl)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so an instance of a subclass never equals a Thumbnail.
        if (Thumbnail::class.java != other?.javaClass) return false

        other as Thumbnail

        if (requireAuth != other.requireAuth) return false
        if (maxWidth != other.maxWidth) return false
        if (maxHeight != other.maxHeight) return false
        if (realWidth != other.realWidth) return false
        if (realHeight != other.realHeight) return false
        // Equality compares the plain URL, as hashCode below does, so a token change affects
        // neither.
        if (plainUrl != other.plainUrl) return false

        return true
    }

    /**
     * Hashes the same six fields equals compares, keeping equal objects' hashes equal.
     */
    override fun hashCode(): Int {
        return PurchaseHistoryScreens.hashValues(
            maxWidth,
            maxHeight,
            realWidth,
            realHeight,
            plainUrl,
            requireAuth
        )
    }

    /**
     * Prints plainUrl, so the access token never appears in the text.
     */
    override fun toString(): String {
        return "Thumbnail(requireAuth=$requireAuth, maxWidth=$maxWidth, maxHeight=$maxHeight, " +
            "realWidth=$realWidth, realHeight=$realHeight, plainUrl='$plainUrl')"
    }
}
