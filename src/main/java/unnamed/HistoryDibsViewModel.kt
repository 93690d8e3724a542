/*
 * One view model serves both dibs tabs. Loading, edit mode, paging and selection state are shared.
 * Effects go to two channels: sendEvent feeds the movie effects, and dispatch feeds the program
 * events. Failures are routed by the content type fixed at the first list collection.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.account.data.remote.service.CommunityV3ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The dibs (찜) list of the history screen, one per tab: the movies tab reads it through [movies],
 * [sendEvent] and [events()][events], the programs tab through [programs], [dispatch] and [events].
 * The first collection of a tab's list picks the content type and loads its first page; pages of
 * [PAGE_SIZE] come from the wish-contents use case, and the selected dibs are deleted through the
 * fan API.
 */
@HiltViewModel
class HistoryDibsViewModel @Inject internal constructor(
    private val wishContents: WatchHistoryUseCase,
    private val communityApi: CommunityV3ApiService,
) : ViewModel() {

    /**
     * Set once by the first collection of either list and never reset. load does nothing while it
     * is null.
     */
    private var contentType: String? = null
    /**
     * Null before the first load. A reset replaces the list and a load-more appends to it.
     */
    private val items = MutableStateFlow<List<WishHistoryItem>?>(null)
    /**
     * Codes picked in edit mode. toggleEdit empties it both when entering and when leaving edit
     * mode.
     */
    private val selected = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Buffered, so trySend from the event handlers does not suspend. receiveAsFlow hands each
     * effect to one collector only.
     */
    private val movieEffects = Channel<HistoryDibsEffect>(Channel.BUFFERED)
    private val programEffects = Channel<ProgramEvent>(Channel.BUFFERED)

    val loadingState = MutableStateFlow(false)
    val editMode = MutableStateFlow(false)
    val pagingState = MutableStateFlow(DibsListState())
    val dibSet: StateFlow<Set<String>> = selected
    /**
     * This property carries ProgramEvent, while events() below carries HistoryDibsEffect despite
     * the shared name.
     */
    val events: Flow<ProgramEvent> = programEffects.receiveAsFlow()
    val programs: Flow<List<WishHistoryItem>?> get() = itemsOf(TYPE_PROGRAM)

    fun movies(): Flow<List<WishHistoryItem>?> = itemsOf(TYPE_MOVIE)
    fun isLoading(): StateFlow<Boolean> = loadingState
    fun editMode(): StateFlow<Boolean> = editMode
    fun listState(): StateFlow<DibsListState> = pagingState
    fun selection(): StateFlow<Set<String>> = selected
    fun events(): Flow<HistoryDibsEffect> = movieEffects.receiveAsFlow()

    fun sendEvent(event: HistoryDibsEvent) {
        when (event) {
            HistoryDibsEvent.TabReselected -> movieEffects.trySend(HistoryDibsEffect.ScrollToTop)
            HistoryDibsEvent.ToggleEdit -> toggleEdit()
            HistoryDibsEvent.Refresh -> load(reset = true)
            HistoryDibsEvent.LoadMore -> load(reset = false)
            // With nothing selected the tab gets an alert; otherwise it gets the confirm dialog,
            // whose Confirm event performs the delete.
            HistoryDibsEvent.BulkAction ->
                movieEffects.trySend(if (selected.value.isEmpty()) HistoryDibsEffect.ShowAlert else HistoryDibsEffect.ShowConfirmDialog)
            HistoryDibsEvent.Confirm -> deleteSelected()
            HistoryDibsEvent.EmptyAction -> movieEffects.trySend(HistoryDibsEffect.OpenLink(HOME_LINK))
            is HistoryDibsEvent.ItemSelected -> {
                // Items without a code are ignored.
                val code = event.item.code ?: return
                if (editMode.value) toggleSelected(code) else movieEffects.trySend(HistoryDibsEffect.OpenDetail(code))
            }
        }
    }

    fun dispatch(action: DibsAction) {
        when (action) {
            DibsAction.ScrollToTop -> programEffects.trySend(ProgramEvent.ScrollToTop)
            DibsAction.ToggleEdit -> toggleEdit()
            DibsAction.Refresh, DibsAction.Retry -> load(reset = true)
            DibsAction.LoadMore -> load(reset = false)
            // On the programs tab the Filter action asks to confirm the delete; with an empty
            // selection it shows the error dialog instead.
            DibsAction.Filter ->
                programEffects.trySend(if (selected.value.isEmpty()) ProgramEvent.ShowErrorDialog else ProgramEvent.ShowDeleteConfirm)
            DibsAction.ConfirmDelete -> deleteSelected()
            is DibsAction.ItemClicked -> {
                val code = action.item.code ?: return
                when {
                    editMode.value -> toggleSelected(code)
                    // Codes starting with the channel prefix open a channel, and all others open a
                    // program. Outside edit mode, "C12" goes to NavigateToChannel.
                    code.startsWith(CHANNEL_PREFIX) -> programEffects.trySend(ProgramEvent.NavigateToChannel(code))
                    else -> programEffects.trySend(ProgramEvent.NavigateToProgram(code))
                }
            }
        }
    }

    /**
     * onStart runs on every collection, but only the first one fixes the type and loads. If the
     * movies list is collected first, the programs flow then emits that same movie list.
     */
    private fun itemsOf(type: String): Flow<List<WishHistoryItem>?> = items.onStart {
        if (contentType == null) {
            contentType = type
            load(reset = true)
        }
    }

    private fun toggleEdit() {
        // Flipping edit mode always drops the current selection.
        editMode.value = !editMode.value
        selected.value = emptySet()
    }

    private fun toggleSelected(code: String) {
        selected.value = if (code in selected.value) selected.value - code else selected.value + code
    }

    /** Loads the first page again (reset) or the page after the last one loaded. */
    private fun load(reset: Boolean) {
        val type = contentType ?: return
        // Skipped while a load is running. A load-more also needs canLoadMore, while a reset
        // ignores it.
        if (loadingState.value || (!reset && !pagingState.value.canLoadMore)) return
        // After page 2 has loaded, a load-more asks for page 3; a reset always asks for page 1.
        val page = if (reset) 1 else pagingState.value.page + 1
        // Set before launching, so a second call made before the coroutine runs is rejected.
        loadingState.value = true
        viewModelScope.launch {
            wishContents.fetchByKind(page, PAGE_SIZE, type)
                .onSuccess { result ->
                    val history = result as WishHistory
                    // Only WishHistoryItem entries are kept.
                    val loaded = history.items.filterIsInstance<WishHistoryItem>()
                    pagingState.value = DibsListState(page, history.hasMore, isLoaded = true)
                    items.value = if (reset) loaded else items.value.orEmpty() + loaded
                }
                .onFailure {
                    // The last page number is kept, so a later load-more retries the same next
                    // page. A failed reset leaves an empty list, not null.
                    pagingState.value = pagingState.value.copy(isLoaded = false)
                    if (reset) items.value = emptyList()
                    showFailure()
                }
            // Cleared after success and failure alike, which lets the next load start.
            loadingState.value = false
        }
    }

    private fun deleteSelected() {
        val codes = selected.value.toList()
        // With an empty selection no request is sent.
        if (codes.isEmpty()) return
        viewModelScope.launch {
            // Codes are sent joined by commas, e.g. {M1, M2} gives "M1,M2". runCatching turns a
            // thrown error into the failure path.
            runCatching { communityApi.deleteFan(codes.joinToString(","), null, OS_CODE) }
                .onSuccess {
                    // Deleted items are removed from the shown list locally, without a reload.
                    items.value = items.value?.filterNot { it.code in codes }
                    // Flips edit mode, leaving it when the delete came from edit mode, and clears
                    // the selection.
                    toggleEdit()
                    // Only the programs tab is told which codes were deleted, in a copied list.
                    if (contentType == TYPE_PROGRAM) programEffects.trySend(ProgramEvent.BroadcastDeleted(ArrayList(codes)))
                }
                .onFailure { showFailure() }
        }
    }

    private fun showFailure() {
        // The channel is chosen by the fixed content type, not by which entry point started the
        // failed call.
        if (contentType == TYPE_PROGRAM) programEffects.trySend(ProgramEvent.ShowRetryDialog)
        else movieEffects.trySend(HistoryDibsEffect.ShowNoticeDialog)
    }

    companion object {
        /**
         * Items per requested page; a load-more advances the page number by one.
         */
        const val PAGE_SIZE = 30
        const val TYPE_MOVIE = "movie"
        const val TYPE_PROGRAM = "program"
        private const val CHANNEL_PREFIX = "C"
        private const val OS_CODE = "CSOD0200"
        private const val HOME_LINK = "tvingapp://main"
    }
}
