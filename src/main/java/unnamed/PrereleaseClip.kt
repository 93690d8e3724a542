package unnamed

/** A pre-release clip as the pre-release page lists it. */
data class PrereleaseClip(
    val code: String,
    val title: String,
    val contentName: String,
    val channel: String,
    val grade: String,
    val imageUrl: String,
    val playTime: Int,
    val description: String,
)
