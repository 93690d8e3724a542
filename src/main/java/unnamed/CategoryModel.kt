/*
 * Holds one category entry: its type, display title, API URL, image and selection state.
 */
package unnamed

data class CategoryModel(
    val type: String,
    val title: String,
    val apiUrl: String,
    val isSelected: Boolean,
    val imageUrl: String,
) {
    /**
     * The comparison ignores case, so "bookmarks" also counts as a bookmark type.
     */
    fun isBookmarkType() = this.type.equals("BOOKMARKS", true)

    override fun toString(): String =
        "CategoryModel(type=$type, title=$title, apiUrl=$apiUrl, isSelected=$isSelected, imageUrl=$imageUrl)"
}
