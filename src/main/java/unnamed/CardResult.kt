package unnamed

/** The live card list: its rows (LiveContent items, then at most one marker) and its header. */
data class CardResult(
    val items: List<Any?>,
    val header: CardHeader,
)
