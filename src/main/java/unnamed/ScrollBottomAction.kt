/*
 * A list item action object that holds no data of its own.
 */
package unnamed

object ScrollBottomAction : ListItemAction
