/*
 * A singleton that is both a controller action and a picture-in-picture control action; the static
 * instance getter returns that same object.
 */
package unnamed

object PlayAction : ControllerAction, PipControlAction { @JvmStatic val instance get() = PlayAction }
