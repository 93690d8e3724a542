package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [action] on the default dispatcher (ApiHolder.fetchOperator). */
suspend fun ApiCallRunner.runInDefaultScope(action: FetchOperatorBlock): OperatorOutcome =
    OperatorOutcome(withContext(Dispatchers.Default) { action.run() })
