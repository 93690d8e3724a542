/*
 * A callback marker carrying a checked flag; two are equal when the flags match.
 */
package unnamed

data class FullScreenToggle(val isChecked: Boolean) : CallbackMarker
