package unnamed

/** Undo the crop of [value]. */
data class UncropEvent(val value: Any?) : UiEvent
