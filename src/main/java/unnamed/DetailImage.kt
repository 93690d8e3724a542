/*
 * One image of a detail entry: its URL and an order number.
 */
package unnamed

data class DetailImage(val url: String, val order: Int)
