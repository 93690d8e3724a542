/*
 * A LiveContentAction carrying a single nullable payload of any type.
 */
package unnamed

data class ActionRequested(val payload: Any?) : LiveContentAction
