/*
 * Player action carrying a program code and whether sorting is descending.
 */
package unnamed

data class ChangeSortOrder(val programCode: String, val isDescending: Boolean) : PlayerAction
