package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the download quality that the quality screen's option asked for (launched in the view model's scope). */
class QualityUpdateLambda(
    private val viewModel: KeywordViewModel,
    private val quality: DownloadQuality,
    completion: Continuation<*>?,
    flags: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateDownloadQuality(quality)
}
