package unnamed

/** The kind of customer a signed-in session belongs to (the session's customerType names it). */
enum class CustomerType { SAME_CUST }
