/*
 * Holds the menu, category, view and screen names of one bookmark.
 */
package unnamed

data class Bookmark(
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val screenType: String
) : BookmarkSource2
