/*
 * Menu effect for one media code, with a showAll flag.
 */
package unnamed

data class ShowMenuEffect(val mediaCode: String, val showAll: Boolean)
