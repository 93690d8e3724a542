package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The FAQ tab's view model (SwitchingProvider case 4): the FAQs of the category in the fragment's
 * arguments ("categoryCode"), a page of [PAGE_SIZE] at a time. Page requests go on [updates]; each
 * request is first recorded ([onUpdate]), and the newest one is loaded ([onLatest], an older load
 * is cancelled), its page published on [content]. Its collector is SuspendLambdaDispatch case 7.
 */
class ProgressObserver(
    val state: SavedStateHandle,
    val progressSource: ProgressSource,
) : BaseViewModel() {
    private val category: String = state.get<String>("categoryCode") ?: ""
    private val pageRequests = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = 1)
    private var requestedPage = 1

    val updates: Flow<Any?> = pageRequests

    /** The loaded pages, one at a time; the newest is kept for a list that starts observing later. */
    @JvmField val content = MutableSharedFlow<FaqList>(replay = 1)

    val onUpdate: suspend (Any?) -> Unit = { page -> requestedPage = page as Int }

    val onLatest: suspend (Any?) -> Unit = { page ->
        try {
            content.emit(progressSource.loadItems(page as Int, PAGE_SIZE, category))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            com.ralromex.logger.TvingLog.e(e)
        }
    }

    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = SuspendLambdaDispatch(this, null, 7) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        pageRequests.tryEmit(1)
    }

    /** The list's "more" row: the page after the last one asked for. */
    fun loadMore() {
        pageRequests.tryEmit(requestedPage + 1)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
