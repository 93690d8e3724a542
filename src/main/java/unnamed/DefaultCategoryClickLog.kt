package unnamed

/** Click logs of the notification categories. */
object DefaultCategoryClickLog
