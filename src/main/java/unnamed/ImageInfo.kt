/*
 * Identifies one image to download by its media id, URL and image type, and compares by value on
 * all three fields.
 */
package unnamed

class ImageInfo constructor(
    val mediaId: Long,
    val url: String,
    val type: DownloadImageType,
) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            other is ImageInfo &&
                mediaId == other.mediaId &&
                url == other.url &&
                type == other.type
        }
    }

    override fun hashCode(): Int {
        // This uses the same fields as equals, so equal instances always give equal hashes.
        return (mediaId.hashCode() * 31 + url.hashCode()) * 31 + type.hashCode()
    }

    override fun toString(): String {
        return "ImageInfo(" +
            "mediaId=$mediaId, " +
            "url=$url, " +
            "type=$type)"
    }
}
