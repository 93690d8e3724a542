/*
 * Works as a suspend continuation whose job depends on the constructor used. One path merges a
 * loaded menu board page into a page-keyed section cache and publishes the filtered board state.
 * The other path loads the next shorts page and appends it to the episode list. Because invoke
 * casts receiver back by stateKind, each constructor must set both together.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.logger.TvingLog
import java.util.TreeMap

// Kind 0 handles a loaded menu board page, kind 1 loads more shorts.
class LoadShortsContinuation : suspend (Any?) -> Unit {
    private val stateKind: Int
    private val receiver: Any
    private val request: String?
    private val index: Int
    private val page: Int

    constructor(receiver: EpisodeDownloadViewModel, request: String?, index: Int, page: Int) {
        stateKind = 1
        this.receiver = receiver
        this.request = request
        this.index = index
        this.page = page
    }

    constructor(page: Int, receiver: MenuBoardViewModel) {
        stateKind = 0
        this.page = page
        this.receiver = receiver
        request = null
        index = 0
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(result: Any?) =
        if (stateKind == 0) loadMenuPage(receiver as MenuBoardViewModel, result as Result<ItemPage>) else loadShorts(receiver as EpisodeDownloadViewModel)

    private suspend fun loadMenuPage(jo: MenuBoardViewModel, result: Result<ItemPage>) {
        result.onSuccess { r ->
            if (page == 1) {
                // A first page (a new board or a refresh) drops the previous board's cached
                // sections before its own are stored, so later pages merge with it.
                jo.clearSections()
                jo.authGate = r.authGate ?: AuthGate()
                jo.eventSender.apply(AudioPreferenceData(r.authGate))
            }
            // hasNext is stored under isFirstPage, and while it is true no extra items are
            // fetched, so extras are only appended after the last page.
            jo.isFirstPage = r.paging.hasNext
            jo.sectionLabels[page] = r.count
            jo.sectionItems[page] = r.items
            // TreeMap sorts sections by page number, so pages stored as 2 then 1 still flatten as
            // page 1 items followed by page 2 items.
            val oldSectionItems = TreeMap(jo.sectionItems).values.flatten()
            val newSectionItems = if (jo.isFirstPage) {
                emptyList()
            } else {
                jo.extraMenuSource.fetchItems()
                    .onFailure { TvingLog.e(it) }
                    .getOrDefault(emptyList())
            }
            val board = jo.accountManager.sendBoardEvent(
                MenuBoardViewModel.removeSpecialButtons(oldSectionItems + newSectionItems),
                "menu_board",
            )
            val filteredBoard = applyPreference(board, jo.settingsStore.preferences.enabledFlow.value)
            jo.boardState.value = MenuBoardState(filteredBoard, jo.isFirstPage, false)
            jo.isRefreshing = false
            jo.isMenuLoading = false
        }.onFailure {
            jo.isRefreshing = false
            jo.handleError(it)
        }
    }

    private suspend fun loadShorts(bt: EpisodeDownloadViewModel) {
        try {
            bt.loadEpisodesSource.load(index, page, request)
                .onSuccess { result ->
                    val nextKey = result.nextKey
                    bt.nextPageKey = nextKey
                    // A null or blank next key switches hasMore off, which ends paging.
                    bt.hasMoreFlow.value = !nextKey.isNullOrBlank()
                    val newItems = result.items.map {
                        EventDetails(it.id, it.title, it.imageUrl, it.videoUrl)
                    }
                    val oldItems = bt.episodeListFlow.value
                    // distinctBy keeps the first occurrence, so an already listed item keeps its
                    // place and a repeated id from the new page is dropped.
                    bt.episodeListFlow.value = (oldItems + newItems).distinctBy { it.id }
                }
                .onFailure { TvingLog.e("handleLoadMoreShorts error: ${it.message}") }
        } finally {
            // This runs on success, failure or cancellation, so the load-more flag is always
            // released.
            bt.isLoadingMore = false
        }
    }
}
