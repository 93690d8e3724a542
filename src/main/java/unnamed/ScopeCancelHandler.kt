package unnamed

import kotlinx.coroutines.cancel

/** A job's completion handler that cancels the scope it ran in (kind 1: the web purchase's own main scope). */
class ScopeCancelHandler(private val scope: kotlinx.coroutines.CoroutineScope, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        scope.cancel()
    }
}
