package unnamed

/**
 * Notification event that wraps the clicked category item.
 */
data class Category(
    val clickedCategory: CategoryItem
) : NotificationEvent {

    override fun toString(): String = "Category(clickedCategory=$clickedCategory)"
}
