/*
 * Controller action singleton; instance returns this same object for Java callers.
 */
package unnamed

object LockAction : ControllerAction { @JvmStatic val instance get() = LockAction }
