/*
 * A list action that adds one item, which may be null.
 */
package unnamed

data class AddItemAction(val item: Any?) : ListItemAction
