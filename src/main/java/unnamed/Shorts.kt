package unnamed

/** The shorts chain item's screen: its thumbnail, a live mark, the program name and the titles. */
@androidx.compose.runtime.Composable
fun Shorts(
    isLive: Boolean,
    programName: String?,
    title: String?,
    originalId: String,
    title2: String?,
    isPlay: Boolean,
    thumbnailUrl: String,
) {
    androidx.compose.foundation.layout.Column {
        coil.compose.AsyncImage(model = thumbnailUrl, contentDescription = title)
        if (isLive) androidx.compose.material3.Text("LIVE")
        programName?.let { androidx.compose.material3.Text(it) }
        title?.let { androidx.compose.material3.Text(it) }
        if (isPlay && title2 != null && title2 != title) androidx.compose.material3.Text(title2)
    }
}
