/*
 * Holds four strings about a media item: image URL, code, name and time. Two items are equal only
 * when all four strings match.
 */
package unnamed

class Media constructor(val mediaImageUrl: String, val mediaCode: String, val mediaName: String, val mediaTime: String) {
    override fun hashCode(): Int {
        var result = mediaImageUrl.hashCode()
        result = result * 31 + mediaCode.hashCode()
        result = result * 31 + mediaName.hashCode()
        // Folds the four fields in declaration order with multiplier 31, the same order equals
        // compares them.
        return result * 31 + mediaTime.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Media && mediaImageUrl == other.mediaImageUrl && mediaCode == other.mediaCode &&
            mediaName == other.mediaName && mediaTime == other.mediaTime
    }

    override fun toString(): String =
        "Media(mediaImageUrl=$mediaImageUrl, mediaCode=$mediaCode, mediaName=$mediaName, mediaTime=$mediaTime)"
}
