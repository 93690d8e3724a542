/*
 * A controller action that carries no data of its own.
 */
package unnamed

class SpeedAction : ControllerAction
