package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class ItemListViewModel(
    val repository: AccountRequestService,
) : BaseViewModel() {

    /**
     * The screen starts in the Loading state until the work launched in init finishes.
     */
    @JvmField val loadingState = AppComposeUtils.wrapNullable<ListLoadState>(ListLoadState.Loading)
    val countState = AppComposeUtils.wrapNullable(1)
    /**
     * The number of items requested per page.
     */
    val pageSize: Int = 20

    /** Loads page [countState] of the notices (page scale 10, as the older notice list asks for it). */
    private val pageLoad: suspend CoroutineScope.() -> Unit = {
        loadingState.value = try {
            ListLoadState.Success(repository.loadRankings(countState.value, pageSize, 10).notices.filterIsInstance<NoticeItem>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ListLoadState.Error(e)
        }
    }

    init {
        // Loading starts as soon as the view model is created, in its own scope, so the work is
        // cancelled together with the view model.
        CoroutineLauncher.launch(
            ColorUtils.scopeOf(this),
            null,
            null,
            pageLoad,
            3,
        )
    }

    /** The list's "more" row: the next page is loaded the same way as the first. */
    fun loadMore() {
        countState.value = countState.value + 1
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, pageLoad, 3)
    }
}
