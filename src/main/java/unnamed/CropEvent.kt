package unnamed

/** Crop the image to [value]. */
data class CropEvent(val value: Any?) : UiEvent
