/*
 * A stateless ControllerAction singleton; its INSTANCE getter returns the object itself.
 */
package unnamed

object CloseMoreMenuAction : ControllerAction { val INSTANCE get() = this }
