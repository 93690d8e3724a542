/*
 * A marker value carrying a checked flag; two values are equal when their flags match.
 */
package unnamed

data class CaptionToggle(val isChecked: Boolean) : CallbackMarker
