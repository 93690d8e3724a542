package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.ralromex.logger.TvingLog

/** Logs a failure of the stop work; the view model keeps its state. */
class StopErrorHandler(
    private val viewModel: TvingTalkChannelViewModel,
    private val kind: Int,
) : CoroutineExceptionHandler {
    override val key: CoroutineContext.Key<*> get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        TvingLog.e(exception)
    }
}
