package unnamed

/** A list item that shows a switch, checked or not. */
data class ToggleBehavior(val isChecked: Boolean) : ItemBehavior()

/** The image scale modes that the compiled layouts name. */
object ScaleModes {
    @JvmField val CROP: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop
    @JvmField val FILL: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.FillBounds
}

/** One output of the loggers: they write each message to Logcat once per sink. */
class LogSink

/** How often a content may still be played: without limit, not shown, or a count. */
sealed class PlayLimit {
    object UNLIMITED : PlayLimit()
    object HIDDEN : PlayLimit()
    data class Count(val count: Int) : PlayLimit()
}

/** Whether a cast stream is live or buffered. */
enum class PlaybackType { BUFFERED, LIVE }
