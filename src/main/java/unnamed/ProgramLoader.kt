package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * One page of a program's episodes for the episode list sheet (SuspendLambdaDispatch case 13,
 * ProgramPlayerViewModel), as a flow body: loading first, then the page of the sheet's episodes, or
 * the error.
 */
class ProgramLoader(
    private val loader: EpisodeListLoader,
    private val programCode: String,
    private val page: Int,
    private val order: String,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ResourceLoading)
        val result = try {
            val loaded = loader(programCode, page, order)
            ResourceSuccess(EpisodePage(loaded.items.filterIsInstance<EpisodeDisplayItem>().map { it.toEpisode() }, loaded.hasMore))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResourceError(e)
        }
        collector.emit(result)
    }
}

/**
 * An episode of the list as the sheet shows it. The list gives no running time, synopsis or free
 * flag, so those are left empty; the broadcast date is its digits (yyyyMMdd).
 */
private fun EpisodeDisplayItem.toEpisode() = Episode2(
    mediaCode = contentCode,
    sequence = episodeNumber,
    duration = 0,
    name = title,
    displayTitle = title,
    synopsis = "",
    broadcastDate = broadcastDate.filter { it.isDigit() }.toLongOrNull() ?: 0L,
    thumbnail = imageUrl,
    isFree = false,
    isAdult = isAdult,
)
