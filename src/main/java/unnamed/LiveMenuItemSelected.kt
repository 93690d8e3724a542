package unnamed

/** The clicked live menu entry, as the screen's event handler receives it. */
data class LiveMenuItemSelected(
    val menuId: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val linkUrl: String,
    val type: String,
)
