/*
 * Declares a single controller action that carries no data.
 */
package unnamed

object ProgressAction : ControllerAction
