/*
 * A controller action that carries one payload of any type, possibly null.
 */
package unnamed

data class DelegatedAction(val payload: Any?) : ControllerAction
