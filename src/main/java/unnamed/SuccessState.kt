/*
 * Board feed state holding the board model with hasNext and isRefreshing flags, printed as
 * Success.
 */
package unnamed

data class BoardFeedSuccess(
    val boardModel: RepositoryBase,
    val hasNext: Boolean,
    val isRefreshing: Boolean,
) : BoardFeedState {
    override fun toString(): String =
        "Success(boardModel=$boardModel, hasNext=$hasNext, isRefreshing=$isRefreshing)"
}
