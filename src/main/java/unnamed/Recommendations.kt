/*
 * Wraps a list of MovieItemUi rows; equality compares whole lists.
 */
package unnamed

data class Recommendations(val items: List<MovieItemUi>)
