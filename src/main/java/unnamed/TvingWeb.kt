/*
 * Serializable web link: URL and view type default to empty, animation type to null.
 */
package unnamed

@Serializable2
data class TvingWeb(
    val url: String = "",
    val webViewType: String = "",
    val animType: String? = null,
) : FaqBase {
    companion object {}
    override fun toString(): String {
        return "TvingWeb(url=$url, webViewType=$webViewType, animType=$animType)"
    }
}
