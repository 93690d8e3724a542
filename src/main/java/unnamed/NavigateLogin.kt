/*
 * A single StartEvent instance that carries no data.
 */
package unnamed

object NavigateLogin : StartEvent
