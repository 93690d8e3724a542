/*
 * Shorts player event holding one category; toString reports it under the name Category.
 */
package unnamed

data class Category2(
    val category: String
) : ShortsPlayerEvent {
    override fun toString(): String = "Category(category=$category)"
}
