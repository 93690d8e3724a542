package unnamed

/**
 * Holds notification categories only.
 */
data class NotificationInformation(val categories: ItemList3)
