/*
 * A stateless ControllerAction singleton whose INSTANCE getter returns the object itself.
 */
package unnamed

object CollapseAction : ControllerAction { val INSTANCE get() = this }
