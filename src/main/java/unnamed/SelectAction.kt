/*
 * A list item action carrying the selected value, which may be null.
 */
package unnamed

data class SelectAction(@JvmField val value: Any?) : ListItemAction
