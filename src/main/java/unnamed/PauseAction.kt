/*
 * The single pause action, usable as both a picture-in-picture control and a controller action.
 */
package unnamed

object PauseAction : PipControlAction, ControllerAction {
    @JvmStatic val instance get() = PauseAction
}
