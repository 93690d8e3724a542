package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A detail screen's view model: its detail comes from [repository] (SuspendTaskLambda3, kind 13),
 * [refresher] reloads it (kind 14); each load request ([onIntent]) goes on [loadRequests], and
 * the screen's one-shot events go out on [events].
 */
class DetailViewModel(val repository: ContentRepositoryImpl, val refresher: DetailRefresher) : BaseViewModel() {
    val loadRequests = MutableSharedFlow<DetailAction>(extraBufferCapacity = 1)
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 8)

    fun onIntent(intent: DetailAction) {
        loadRequests.tryEmit(intent)
    }
}
