/*
 * The single membership-history route; its toString gives "MembershipHistory".
 */
package unnamed

object MembershipHistoryRoute : AppRoute(0) {
    @JvmStatic val instance get() = MembershipHistoryRoute
    override fun toString() = "MembershipHistory"
}
