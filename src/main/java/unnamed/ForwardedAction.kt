/*
 * A controller action that wraps any payload; equality compares the payload.
 */
package unnamed

data class ForwardedAction(val payload: Any?) : ControllerAction
