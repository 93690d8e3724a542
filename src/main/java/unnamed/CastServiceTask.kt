package unnamed

import com.ralromex.core.cast.service.CastContinuePlayService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks the cast service's playback controller for the streaming info of [mediaCode] (LambdaDispatcher
 * kinds 5 and 6, in the service's lifecycle scope): [onResult] gets the info, [onError] the failure,
 * or null when the controller found none. [mode] is the kind's task number (3 or 4).
 */
class CastServiceTask(
    private val service: CastContinuePlayService,
    private val mediaCode: String,
    private val onResult: (Any?) -> Any?,
    private val onError: (Any?) -> Any?,
    private val completion: Continuation<*>?,
    @JvmField val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = try {
            service.playbackController.getStreamingInfo(mediaCode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            return
        }
        if (info != null) onResult(info) else onError(null)
    }
}
