package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.logger.TvingLog
import java.util.TreeMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The home menu board's view model, shared by the screens of one activity; the board's fragments
 * (the out-stream ad among them) report their screen events to it through [onEvent]. It loads the
 * board of the menu whose tab is shown ([loadBoards]) page by page from [bandRepository].
 */
class MenuBoardViewModel(private val bandRepository: BandRepository) : ViewModel() {
    /** The board shown: the bands of the pages loaded so far, whether a next page is there, and whether a load runs. */
    val boardState = MutableStateFlow(MenuBoardState(emptyList(), false, true))

    /** The API path of the menu whose board is loaded (the top menu's uri). */
    var menuUri: String? = null

    /** The auth gate that came with the first page. */
    var authGate: AuthGate? = null

    /** Whether the server has a page after the last one loaded. */
    var isFirstPage = false
    var isRefreshing = false
    var isMenuLoading = false

    /** How many bands each loaded page had, and its items, by page number. */
    val sectionLabels = HashMap<Int, Int>()
    val sectionItems = HashMap<Int, List<UiItem>>()

    /** The screen's effects (links to open, messages, the login entry), in the order they were sent (UiEffectCollector). */
    val eventBuffer = Channel<Any>(Channel.BUFFERED)

    /** The analytics page of the board's menu; null while none is known. */
    private var menuPage: MenuPage? = null

    fun getMenuPage(): MenuPage? = menuPage

    /** The last page loaded. */
    private var page = 0
    private var loadJob: Job? = null

    /** Loads the first page of [uri]'s board; the same menu's board is kept unless [force]. */
    fun loadBoards(uri: String, force: Boolean = false) {
        if (uri == menuUri && !force && page > 0) return
        loadJob?.cancel()
        menuUri = uri
        page = 0
        sectionLabels.clear()
        sectionItems.clear()
        boardState.value = MenuBoardState(emptyList(), false, true)
        loadPage(1)
    }

    /** Loads the page after the last one, when the server has one. */
    fun loadNextPage() {
        if (isFirstPage && !isMenuLoading) loadPage(page + 1)
    }

    private fun loadPage(next: Int) {
        val uri = menuUri ?: return
        isMenuLoading = true
        loadJob = viewModelScope.launch {
            val result = try {
                Result.success(bandRepository.fetchPage(uri, next, PAGE_SIZE, sectionLabels.values.sum()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            result.onSuccess { r ->
                if (next == 1) authGate = r.authGate ?: AuthGate()
                isFirstPage = r.paging.hasNext
                sectionLabels[next] = r.count
                sectionItems[next] = r.items
                page = next
                // The pages in page order, whatever order they arrived in.
                boardState.value = MenuBoardState(TreeMap(sectionItems).values.flatten(), isFirstPage, false)
                isRefreshing = false
                isMenuLoading = false
            }.onFailure {
                isRefreshing = false
                isMenuLoading = false
                TvingLog.e(it)
                boardState.value = boardState.value.copy(isLoading = false)
            }
        }
    }

    private val _screenEvents = MutableSharedFlow<MenuBoardEvent>(extraBufferCapacity = 8)
    val screenEvents: SharedFlow<MenuBoardEvent> = _screenEvents

    fun onEvent(event: MenuBoardEvent) {
        _screenEvents.tryEmit(event)
    }

    /** The out-stream ad player's own reports (playing state, ad playback state) go the same way as the screen events. */
    fun send(intent: MenuBoardEvent) = onEvent(intent)

    /** The board's navigation events (a tapped item's landing link): UiEffectCollector turns each into the screen's effect on [eventBuffer]. */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 8)

    init {
        viewModelScope.launch { navigationEvents.collect(UiEffectCollector({ viewModelScope.coroutineContext }, this@MenuBoardViewModel)) }
    }

    /** A tapped item opens its link as a landing URL; an item with no link opens nothing. */
    fun openLink(linkUrl: String?) {
        if (!linkUrl.isNullOrEmpty()) navigationEvents.tryEmit(OpenLandingUrl(linkUrl))
    }

    private val _boardEvents = MutableSharedFlow<BoardEvent>(extraBufferCapacity = 8)
    val boardEvents: SharedFlow<BoardEvent> = _boardEvents

    /** The board's own events (impressions, clicks) that the out-stream ad fragment doesn't handle itself. */
    fun handleEvent(event: BoardEvent) {
        _boardEvents.tryEmit(event)
    }
}

/** How many bands a board page asks for. */
private const val PAGE_SIZE = 40
