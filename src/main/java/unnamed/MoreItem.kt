/*
 * Data record of a content item's code, name, title, link and two bookmark flags; toString labels
 * it More.
 */
package unnamed

public data class MoreItem(
    val code: String,
    val name: String,
    val title: String,
    val linkUrl: String,
    val isBookmarked: Boolean,
    val showBookmark: Boolean
) : ContentItem3 {

    override fun toString(): String =
        "More(code=$code, name=$name, title=$title, linkUrl=$linkUrl, isBookmarked=$isBookmarked, showBookmark=$showBookmark)"
}
