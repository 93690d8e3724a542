package unnamed

object MenuTextDefaults {
    /** The menu text's base style, before the size picks one of the type scale's. */
    @JvmField val style: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.Default
}
