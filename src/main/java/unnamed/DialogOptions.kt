package unnamed

/** A dialog's dismiss options, as flags: 1 dismisses on back, 2 on a tap outside. */
class DialogOptions(private val flags: Int) {
    fun toProperties() = androidx.compose.ui.window.DialogProperties(
        dismissOnBackPress = flags and 1 != 0,
        dismissOnClickOutside = flags and 2 != 0,
    )
}
