/*
 * A controller action singleton whose INSTANCE property returns the object itself on each read.
 */
package unnamed

object OpenTvingTalkAction : ControllerAction { val INSTANCE get() = this }
