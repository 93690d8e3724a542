/*
 * Immutable click event that carries a single checked flag.
 */
package unnamed

data class EventClickEvent(val isChecked: Boolean) : BaseCallbackMarker
