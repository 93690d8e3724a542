package unnamed

/** The live player screen's selection effect (kind 5): keyed by the schedule's selected slot; it completes. */
class StateSyncTask(
    private val screenState: androidx.compose.runtime.State<*>,
    private val scheduleState: androidx.compose.runtime.State<*>,
    private val fragment: LivePlayerFragment,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}
