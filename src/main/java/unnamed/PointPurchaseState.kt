package unnamed

/** The point purchase of the web screen: none running, the store's purchase flow open, the purchase being charged. */
enum class PointPurchaseState { IDLE, PURCHASING, CHARGING }
