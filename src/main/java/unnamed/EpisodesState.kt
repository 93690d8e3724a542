/*
 * Immutable state of an episode list: program, episodes, seasons, paging, sort order, loading and
 * continue-play flags.
 */
package unnamed

internal data class EpisodesState(
    val currentProgramCode: String,
    val episodes: List<Any?>,
    val seasonItems: List<Any?>,
    val pageNo: Int,
    val hasMoreList: Boolean,
    val isDescendingOrder: Boolean,
    val isLoading: Boolean,
    val isContinuePlayEnabled: Boolean
)
