/*
 * Holds the caption that a rating row shows under its body.
 */
package unnamed

class RatingDetail(val caption: String)
