/*
 * Routes uncaught coroutine exceptions and is added to a context under the
 * CoroutineExceptionHandler key. The constructor picks the branch: a CoroutineHolder owner logs
 * the exception and reports it as an UNCAUGHT event, while a MainViewModel owner launches a
 * coroutine in that view model's scope to deal with it.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BrazeAuthExceptionHandler private constructor(
    private val kind: Int,
    private val owner: Any,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    constructor(authActivity: CoroutineHolder) : this(0, authActivity)

    constructor(viewModel: MainViewModel) : this(1, viewModel)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> {
                TvingLog.e("BrazeSdkAuth", "Uncaught exception in scope: $exception")
                // Kind 0 comes only from the CoroutineHolder constructor, so this cast always
                // passes.
                owner as CoroutineHolder
                AuthEventReporter.logEvent("UNCAUGHT", null, exception.message, null, UncaughtErrorReport(0, exception))
            }
            else -> {
                val viewModel = owner as MainViewModel
                CoroutineLauncher.launch(
                    ViewModelScopeProvider.scopeOf(viewModel),
                    null,
                    null,
                    EffectSuspendLambda(exception, viewModel, null, 22),
                    3
                )
            }
        }
    }
}
