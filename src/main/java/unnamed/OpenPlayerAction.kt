/*
 * A list item action singleton that holds no state.
 */
package unnamed

object OpenPlayerAction : ListItemAction
