/*
 * A stateless controller action whose INSTANCE property returns the object itself.
 */
package unnamed

object RefreshMoreMenuAction : ControllerAction { val INSTANCE get() = this }
