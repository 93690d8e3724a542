/*
 * One stateless singleton serving as both a PiP control and controller action.
 */
package unnamed

object RewindAction : PipControlAction, ControllerAction
