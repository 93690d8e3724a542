package unnamed

/** The user's membership: free, or paying for a subscription. */
enum class MembershipType { FREE, PAID }
