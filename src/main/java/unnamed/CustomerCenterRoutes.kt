// The customer center's screens as the event tracker names them (beside FaqRoute).
package unnamed

object QnaHistoryRoute : AppRoute(0) {
    @JvmStatic val instance get() = QnaHistoryRoute
    override fun toString() = "QnaHistory"
}

object TermsRoute : AppRoute(0) {
    @JvmStatic val instance get() = TermsRoute
    override fun toString() = "Terms"
}

object MembershipHistoryRoute : AppRoute(0) {
    @JvmStatic val instance get() = MembershipHistoryRoute
    override fun toString() = "MembershipHistory"
}
