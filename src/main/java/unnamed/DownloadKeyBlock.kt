package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** TaggedWrapper.observeKey's flow block (kind 17, over the download repository): the download of the key, as the repository observes it. */
class DownloadKeyBlock(private val repository: DownloadRepository, private val key: String) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(repository.observeDownload(key))
    }
}
