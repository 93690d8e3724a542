/*
 * Singleton ControllerAction; instance returns the same object to static Java callers.
 */
package unnamed

object UnlockAction : ControllerAction { @JvmStatic val instance get() = UnlockAction }
