/*
 * The kinds of rating click; value holds each entry's lowercase string.
 */
package unnamed

enum class RatingAction(val value: String) { RATE("rate"), CHANGE("change"), DELETE("delete") }
