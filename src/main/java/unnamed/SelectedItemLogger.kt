package unnamed

import com.ralromex.logger.TvingLog
import kotlin.coroutines.Continuation

/** LiveMenuViewModel's selected item (kind 5, onEach of its distinct selection): logged as it changes. */
class SelectedItemLogger(
    completion: Continuation<*>?,
    private val viewModel: LiveMenuViewModel,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        TvingLog.d("live menu selection: $value")
    }
}
