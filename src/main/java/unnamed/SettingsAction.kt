/*
 * A stateless controller action; instance returns the object itself for Java callers.
 */
package unnamed

object SettingsAction : ControllerAction { @JvmStatic val instance get() = SettingsAction }
