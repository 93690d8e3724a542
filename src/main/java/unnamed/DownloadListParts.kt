package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** TaggedWrapper.observeKey's flow block (kind 17, over the download repository): the download of the key, as the repository observes it. */
class DownloadKeyBlock(private val repository: DownloadRepository, private val key: String) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(repository.observeDownload(key))
    }
}

/**
 * The download screen's listener while its download menu is open (ShowDownloadMenuAction): each download
 * event the screen forwards goes to the callback the action came with.
 */
class ShowFirstDownloadAlertListener(private val callback: Function1<*, *>) : NavigationListener {
    @Suppress("UNCHECKED_CAST")
    override fun onDownloadEvent(event: DownloadEvent, summary: DownloadSummary?) {
        (callback as (Any?) -> Any?).invoke(event)
    }
}
