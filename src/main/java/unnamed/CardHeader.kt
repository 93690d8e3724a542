package unnamed

/** The header of the live card list: the first live band's type name and title, with its subtitle, image and link. */
data class CardHeader(
    val bandType: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val linkUrl: String?,
)
