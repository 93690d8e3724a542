/*
 * NotificationEvent carrying the clicked CategoryItem; toString prints it under the label
 * Category.
 */
package unnamed

internal data class OnCategoryClick(
    val clickedCategory: CategoryItem
) : NotificationEvent {

    override fun toString(): String = "Category(clickedCategory=$clickedCategory)"
}
