package unnamed

/** How an item changed, as a [StatusReporter] hears it. */
enum class ItemStatus { ADDED, REMOVED }
