/*
 * A callback marker event whose only value is a checked flag.
 */
package unnamed

data class MidnightClickEvent(val isChecked: Boolean) : BaseCallbackMarker
