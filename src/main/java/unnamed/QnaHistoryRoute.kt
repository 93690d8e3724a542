package unnamed

// The customer center's screens as the event tracker names them (beside FaqRoute).

object QnaHistoryRoute : AppRoute(0) {
    @JvmStatic val instance get() = QnaHistoryRoute
    override fun toString() = "QnaHistory"
}
