/*
 * A stateless controller action with no data, shared as a single object.
 */
package unnamed

object PlayContentsAction : ControllerAction
