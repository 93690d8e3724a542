/*
 * A stateless live content action: one shared object serves every clear.
 */
package unnamed

object SelectionCleared : LiveContentAction
