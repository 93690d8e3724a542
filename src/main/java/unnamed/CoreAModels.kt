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
