package unnamed

/** A screen's own state holder, provided to the screen's content next to its entry. */
class ScreenHolder {
    @JvmField val state: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)
}
