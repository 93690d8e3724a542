package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The paged search list's view model: [pagingState] is the page reached and whether more load. */
class SearchPagingViewModel : BaseViewModel() {
    // Pages count from 1: the list's scroll handler divides by the page.
    @JvmField val pagingState = MutableStateFlow(SearchPagingState(1, false, false))
}
