/*
 * Stores each emitted download list on the view model. An empty list from a ProgramDetail source
 * sends EmptyMarker; any other list publishes state.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ListCollector2(val downloadListViewModel: DownloadListViewModel, val emptyListOwner: FlowSource, val emptyListNotified: Ref.BooleanRef) : FlowCollector2<List<DownloadEntity>> {
    override suspend fun emit(list: List<DownloadEntity>) {
        downloadListViewModel.downloads = list

        if (list.isEmpty() && emptyListOwner is ProgramDetail) {
            val ref = emptyListNotified
            // The shared flag limits EmptyMarker to the first such empty list; later ones do
            // nothing further.
            if (!ref.element) {
                ref.element = true
                downloadListViewModel.events.send(EmptyMarker)
            }
        } else {
            downloadListViewModel.publishState()
        }
    }
}
