package unnamed

/** The images of a media item: its poster, cover and, for live, the channel logo. */
data class MediaCoverImages(
    val imageUrl: String? = null,
    val coverImageUrl: String? = null,
    val channelLogoImageUrl: String? = null,
)
