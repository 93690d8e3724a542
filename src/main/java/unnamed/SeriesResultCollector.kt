package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Collects a series fetch for the media controller that started it (kind 1); it completes each value. */
internal class SeriesResultCollector(
    private val mediaController: MediaController,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A fetched page fills the items and the page state; a failure goes to the error state.
        (value as Result<*>).onSuccess { page ->
            val band = page as ShortDramaBandDto
            mediaController.itemsFlow.value = band.items.orEmpty()
            mediaController.pageStateFlow.value = SeriesPageState(band.prevApiUrl, band.nextApiUrl, band.totalCount ?: 0)
        }.onFailure { mediaController.errorFlow.value = it }
        mediaController.loadingFlow.value = false
    }
}
