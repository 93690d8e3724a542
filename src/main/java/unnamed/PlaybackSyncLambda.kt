package unnamed

import kotlin.coroutines.Continuation

/** The step that handles the newest progress update (kind 4). */
class PlaybackSyncLambda(val observer: ProgressObserver, completion: Continuation<Any?>?, val kind: Int) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = PlaybackSyncLambda(observer, completion, kind)
    override suspend fun run(argument: Any?): Any? {
        observer.onLatest(argument)
        return Unit
    }
}
