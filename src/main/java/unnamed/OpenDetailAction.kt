/*
 * A list item action singleton with no state of its own.
 */
package unnamed

object OpenDetailAction : ListItemAction
