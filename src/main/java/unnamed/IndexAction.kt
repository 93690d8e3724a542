/*
 * A controller action that carries one index and is compared by value.
 */
package unnamed

data class IndexAction(val index: Int) : ControllerAction
