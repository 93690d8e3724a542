package unnamed

/**
 * Holds notification categories only.
 */
data class NotificationInformation(val categories: ItemList3) {
    /** The categories as a plain list (StateViewModel's channel categories). */
    constructor(categories: List<CategoryInfo>) : this(CategoryItems(categories))
}

/** A list of categories as the item list that the screens read. */
class CategoryItems(items: List<Any?>) : ItemList3, List<Any?> by items
