/*
 * One object that is both a PipControlAction and a ControllerAction.
 */
package unnamed

object ForwardAction : PipControlAction, ControllerAction
