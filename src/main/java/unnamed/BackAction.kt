/*
 * A stateless controller action whose instances compare by identity only.
 */
package unnamed

class BackAction : ControllerAction
