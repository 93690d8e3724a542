/*
 * A stateless controller action singleton, and INSTANCE returns the object itself.
 */
package unnamed

object PlayNextSportsClipAction : ControllerAction { val INSTANCE get() = this }
