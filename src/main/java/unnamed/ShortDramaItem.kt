package unnamed

/** A short drama episode in a home band: its codes, texts, image and the media info that plays it. */
data class ShortDramaItem(
    val mediaCode: String,
    val imageUrl: String,
    val subtitle: String,
    val title: String,
    val mediaInfo: MediaInfo2,
    val logline: String?,
    val description: String?,
)
