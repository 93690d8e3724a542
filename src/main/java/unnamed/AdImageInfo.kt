package unnamed

/** The splash advertisement's images: the phone image, and the one other devices (tablets) show. */
data class AdImageInfo(val imageUrl: String?, val alternateImageUrl: String?)
