package unnamed

/** The live card list's closing row that opens the live preview (AppEventHelper.parseCardResult). */
data object PreviewMarker : MediaContent

/** The live card list's closing "show more" row, after a list of 10 or more lives. */
data object ShowMoreMarker : MediaContent

/** The header of the live card list: the first live band's type name and title, with its subtitle, image and link. */
data class CardHeader(
    val bandType: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val linkUrl: String?,
)

/** The live card list: its rows (LiveContent items, then at most one marker) and its header. */
data class CardResult(
    val items: List<Any?>,
    val header: CardHeader,
)
