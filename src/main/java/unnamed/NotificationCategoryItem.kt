package unnamed

data class NotificationCategoryItem(val category: NotificationCategoryType, val isClicked: Boolean)
