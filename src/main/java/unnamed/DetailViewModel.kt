package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the detail screen asks of its view model. */
interface DetailAction

/** The screen has started or asks again: its detail is wanted. */
object LoadDetail : DetailAction

/** Reloads the detail; the result is a value or a ResultFailure (SuspendTaskLambda3, kind 14). */
fun interface DetailRefresher {
    fun refresh(continuation: Continuation<Any?>): Any?
}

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
