package unnamed

/**
 * RequestContext's two-value case: the short-drama screen's tab [key] takes the new state [value]
 * (MediaController.selectTab), in the view model's scope.
 */
internal class UiStateSetter(
    private val controller: MediaController,
    private val key: String,
    private val value: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        controller.selectTab(key, value)
    }
}
