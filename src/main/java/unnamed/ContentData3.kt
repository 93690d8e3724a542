/*
 * Nullable content URL, codec and watermark, printed under the name ContentData.
 */
package unnamed

data class ContentData3(
    val url: String?,
    val codec: String?,
    val watermark: String?
) {
    override fun toString(): String {
        return "ContentData(url=$url, codec=$codec, watermark=$watermark)"
    }
}
