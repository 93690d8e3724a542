package unnamed

/** A list item that shows a switch, checked or not. */
data class ToggleBehavior(val isChecked: Boolean) : ItemBehavior()

/** The image scale modes that the compiled layouts name. */
object ScaleModes {
    @JvmField val CROP: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop
    @JvmField val FILL: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.FillBounds
    @JvmField val FIT: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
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

/** A click handler of the compiled composables: runs the captured action, if any; the kind tells the call sites apart. */
class ClickAction(val kind: Int, private val action: Function0<*>?) : () -> Unit {
    constructor(action: Function0<*>?, kind: Int) : this(kind, action)

    override fun invoke() {
        action?.invoke()
    }
}
