package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Shows one toast at a time: the toast last shown is kept so that the next one can cancel it.
 * It is also the download manager's failure reporter (ProviderFactory3 case 104, built with the
 * context and the dispatchers): a failure reason is shown as its toast on the main thread.
 */
class ToastHolder(val context: Context, val dispatcherProvider: DispatcherProvider) : FailureReporter {
    var toast: Toast? = null

    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)

    @Suppress("UNCHECKED_CAST")
    override suspend fun report(reason: FailureReason) {
        withContext(dispatcherProvider.main, SuspendTaskLambda5(reason, this, null, 8) as suspend CoroutineScope.() -> Unit)
    }
}
