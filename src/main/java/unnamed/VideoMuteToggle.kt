package unnamed

// The click events of the player settings list's switches; each carries the switch's new state.

data class VideoMuteToggle(val isChecked: Boolean) : CallbackMarker
