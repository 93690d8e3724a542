/*
 * Holds one short item's image, title, link and code; toString labels it Short.
 */
package unnamed

internal data class ShortInfo(
    val imageUrl: String,
    val title: String,
    val url: String,
    val code: String
) {
    override fun toString(): String {
        return "Short(imageUrl=$imageUrl, title=$title, url=$url, code=$code)"
    }
}
