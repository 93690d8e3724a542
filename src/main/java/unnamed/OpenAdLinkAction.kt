/*
 * A controller action with no state; as a plain class, its instances compare by identity.
 */
package unnamed

class OpenAdLinkAction : ControllerAction
