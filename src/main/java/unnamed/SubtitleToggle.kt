/*
 * Callback marker carrying a subtitle switch's checked state, compared by value.
 */
package unnamed

data class SubtitleToggle(val isChecked: Boolean) : CallbackMarker
