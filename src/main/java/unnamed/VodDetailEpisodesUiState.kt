/*
 * Immutable UI state for a program's episode list, holding paging, sort order, loading and user
 * capability flags.
 */
package unnamed

data class VodDetailEpisodesUiState(val programCode: String, val episodeCode: String?, val episodes: GroupItem<*>, val seasonItems: GroupItem<*>, val pageNo: Int, val hasMoreList: Boolean, val isDescendingOrder: Boolean, val isLoading: Boolean, val isContinuePlayEnabled: Boolean, val isDownloadable: Boolean, val isPayUser: Boolean) {
}
