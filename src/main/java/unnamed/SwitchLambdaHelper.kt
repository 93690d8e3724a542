package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The category tab row's list effect (PlayerLifecycleHelper.tabRowContent, kind 1): each first
 * visible tab index of [listState] goes to the latest item callback of [onItemClick].
 */
class SwitchLambdaHelper(
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val onItemClick: androidx.compose.runtime.State<Function1<Any, Unit>>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        androidx.compose.runtime.snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { onItemClick.value.invoke(it) }
    }
}
