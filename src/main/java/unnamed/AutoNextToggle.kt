/*
 * A callback marker carrying the auto-next switch's checked state.
 */
package unnamed

data class AutoNextToggle(val isChecked: Boolean) : CallbackMarker
