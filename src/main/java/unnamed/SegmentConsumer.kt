package unnamed

import com.ralromex.logger.TvingLog
import kotlin.coroutines.Continuation

/**
 * LiveMenuViewModel's menu load step (kind 0, onEach of its menu source): a failed load is logged
 * with the error the analytics bridge maps it to.
 */
class SegmentConsumer(
    completion: Continuation<*>?,
    private val tracker: BillingWebBridge,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val error = (value as? Result<*>)?.exceptionOrNull() ?: return
        TvingLog.e("live menu load failed: ${tracker.mapError(error) ?: error}")
    }
}
