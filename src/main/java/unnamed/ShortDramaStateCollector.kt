/*
 * Collects several flows for a short drama view model through one collector whose tag picks the
 * handling. Tag 0 forwards a home menu selection as an event, and tags 1 and 3 apply a fetch
 * result through handleResult. Tag 2 appends a page of phrase band items to uiState; any other tag
 * swaps the content section inside selectedTabs. Only ResourceSuccess results change list data.
 * The uiState writes retry compareAndSet until no concurrent write slipped between read and write.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.logger.TvingLog

class ShortDramaStateCollector(
    private val viewModel: ShortDramaSpecialViewModel,
    val tag: Int,
) : FlowCollector2<Any?> {

    override suspend fun emit(value: Any?) {
        when (tag) {
            // Any other menu type is ignored.
            0 -> if (value as MenuType == MenuType.HOME) {
                viewModel.handleEvent(HomeSelectedEvent)
            }

            1 -> handleResult(value as DownloadWatchLogResource)

            2 -> {
                // A non-success result, or a feed that is not a PhraseBand, leaves uiState
                // untouched.
                val result = value as DownloadWatchLogResource
                if (result is ResourceSuccess) {
                    val feed = result.data as ContentItem2
                    if (feed is PhraseBand) {
                        val phraseBand = feed as PhraseBand
                        while (true) {
                            // Assumes uiState already holds a PhraseBand; the cast throws
                            // otherwise.
                            val oldValue = viewModel.uiState.value as PhraseBand
                            val newItems = phraseBand.items
                            // Example: old items [a, b] plus page items [c] give [a, b, c], with
                            // nextApiUrl taken from the page.
                            val updatedValue = oldValue.copy(
                                items = ListUtils2.plus(oldValue.items, newItems),
                                nextApiUrl = phraseBand.nextApiUrl,
                            )
                            // compareAndSet fails if another writer changed uiState after the
                            // read; the loop then rereads and appends again, so the page lands
                            // exactly once.
                            if (viewModel.uiState.compareAndSet(oldValue, updatedValue)) {
                                break
                            }
                        }
                    }
                }
            }

            3 -> handleResult(value as DownloadWatchLogResource)
            else -> {
                val result = value as DownloadWatchLogResource
                val selectedTabs = viewModel.selectedTabs
                if (result is ResourceSuccess) {
                    val feed = result.data as ShortDramaHomeFeed
                    // Returns with no change when the feed has no ContentSection band.
                    val contentSection = feed.bands
                        .filterIsInstance<ContentSection>()
                        .firstOrNull() ?: return
                    val currentItems = selectedTabs.value
                    // An empty list stays empty; the section is only swapped in, never added.
                    if (currentItems.isNotEmpty()) {
                        // Only replace when the current list already holds a content section
                        if (currentItems.none { it is ContentSection }) return
                        // Every ContentSection entry is replaced by the new one and other bands
                        // keep their positions, so [A, S1, B] becomes [A, S2, B].
                        selectedTabs.value = currentItems.map { item ->
                            if (item is ContentSection) contentSection else item
                        }
                    }
                }
            }
        }
    }

    private suspend fun handleResult(result: DownloadWatchLogResource) {
        // Tag 1 performs a full refresh, while tag 3 takes the else branch and refreshes only the
        // phrase band.
        if (tag == 1) {
            val selectedTabs = viewModel.selectedTabs
            val isRefreshing = viewModel.isRefreshing
            when (result) {
                is ResourceSuccess -> {
                    // Refreshing ends on success and on error, but not on loading.
                    isRefreshing.value = false
                    TvingLog.d("ShortDramaSpecialViewModel", "fetch items " + (result.data as ShortDramaHomeFeed).bands)
                    // The whole band list replaces selectedTabs, and the first PhraseBand among
                    // them, if any, becomes uiState.
                    selectedTabs.value = (result.data as ShortDramaHomeFeed).bands
                    val section = selectedTabs.value.firstOrNull { it is PhraseBand }
                    if (section is PhraseBand) {
                        val phraseBand = section as PhraseBand
                        viewModel.uiState.value = phraseBand
                    }
                }

                is ResourceError -> {
                    // The error is logged and passed to an error handler launched in the view
                    // model scope; selectedTabs keep their previous bands.
                    isRefreshing.value = false
                    TvingLog.d("ShortDramaSpecialViewModel", result.error.message)
                    CoroutineLauncher.launch(
                        ColorUtils.getViewModelScope(viewModel),
                        null,
                        null,
                        launchErrorHandler(viewModel, result.error, null, 0),
                        3,
                    )
                }

                is ResourceLoading -> {}
                else -> ErrorReporter2.throwNoWhenBranchMatched()
            }
        } else {
            // isLoading is cleared for every result, including loading and error results.
            val isLoading = viewModel.isLoading
            isLoading.value = false
            if (result is ResourceSuccess) {
                val feed = result.data as ContentItem2
                if (feed is PhraseBand) {
                    while (true) {
                        // Unlike the tag 2 append, this replaces items, nextApiUrl and metadata
                        // with the page's values.
                        val currentState = viewModel.uiState.value as PhraseBand
                        if (viewModel.uiState.compareAndSet(
                                currentState,
                                currentState.copy(
                                    items = feed.items,
                                    nextApiUrl = feed.nextApiUrl,
                                    metadata = feed.metadata,
                                ),
                            )
                        ) {
                            break
                        }
                    }
                }
            }
        }
    }
}
