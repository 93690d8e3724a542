/*
 * LoadMoreState holding a list of shorts whose element type is Any.
 */
package unnamed

data class ShowShortsList(
    val shorts: List<Any>
) : LoadMoreState
