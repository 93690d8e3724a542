package unnamed

/** The purchase history screen came into composition. */
object PurchaseHistoryEvent
