package unnamed

// The click events of the player settings list's switches; each carries the switch's new state.

data class VideoMuteToggle(val isChecked: Boolean) : CallbackMarker

data class SubtitleToggle(val isChecked: Boolean) : CallbackMarker

data class AutoNextToggle(val isChecked: Boolean) : CallbackMarker

data class CaptionToggle(val isChecked: Boolean) : CallbackMarker

data class FullScreenToggle(val isChecked: Boolean) : CallbackMarker

/** A list item that is not shown. */
object ItemBehaviorHidden : ItemBehavior()

/** A list item that is shown but takes no clicks. */
object ItemBehaviorDisabled : ItemBehavior()
