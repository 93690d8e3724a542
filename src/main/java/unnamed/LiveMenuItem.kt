package unnamed

/** An entry of the live menu (a banner or a link): its id, texts, image, link and type. */
data class LiveMenuItem(
    val menuId: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val linkUrl: String,
    val type: String,
)
