/*
 * A BookmarkAction with a code, a name and a flag; toString labels it ToggleBookmark.
 */
package unnamed

data class ToggleBookmark2(
    val code: String,
    val name: String,
    val isBookmarked: Boolean
) : BookmarkAction {
    override fun toString(): String =
        "ToggleBookmark(code=$code, name=$name, isBookmarked=$isBookmarked)"
}
