/*
 * Singleton controller action; INSTANCE returns this same object.
 */
package unnamed

object ShowPrimaryMenuAction : ControllerAction { val INSTANCE get() = this }
