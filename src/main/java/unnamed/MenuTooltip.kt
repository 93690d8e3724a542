/*
 * Pairs a menu id with a token string; both are non-null and take part in equality.
 */
package unnamed

data class MenuTooltip(val menuId: String, val token: String)
