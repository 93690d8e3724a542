/*
 * Singleton controller action; INSTANCE returns this same object.
 */
package unnamed

object ShowExtraMenuAction : ControllerAction { val INSTANCE get() = this }
