package unnamed

/** The sheet host's insets: a sheet takes none of its own (the screen below already pads for the bars). */
object LayoutSupport {
    @JvmField val defaultInsets: androidx.compose.foundation.layout.WindowInsets = androidx.compose.foundation.layout.WindowInsets(0, 0, 0, 0)
}
