/*
 * Suspend lambda that takes a flow collector and an API client. It builds a paged flow from the
 * captured store, key entries, next key and epin, then emits all of it into the collector. invoke
 * copies the captured fields into a fresh instance per call and starts it. invokeSuspend then runs
 * a two-step state machine driven by label.
 */
package unnamed

import kotlin.Unit

class EpisodeListSuspendLambda(
    completion: Continuation?,
    @JvmField val async: DispatcherRunnable,
    @JvmField val epin: String,
    @JvmField val key: CastVersionedList,
) : SuspendLambda(3, completion), TernaryFunction {
    @JvmField var label = 0
    @JvmField var collector: FlowCollector? = null
    @JvmField var element: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val lambda = EpisodeListSuspendLambda(p3 as Continuation?, async, epin, key)
        lambda.collector = p1 as FlowCollector?
        lambda.element = p2
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(p1)
                val collector = this.collector
                val api = element as ApiClient
                val store = async.store as AppVersionStore
                val entries = key.entries
                val nextKey = key.nextKey
                val ipcClient = IpcClient(25)
                val controller = ReviewRequestController(store, epin, api, entries, nextKey)
                val pagingFlow = PagingFlow(StateFlowCore(controller, null, 1), ipcClient)
                // Both fields are cleared before emitAll can suspend, so the suspended instance no
                // longer holds the collector or the client.
                this.collector = null
                element = null
                // label is set before the call so that a resume enters branch 1, which only
                // rethrows a failure and then returns Unit.
                label = 1
                if (UrlParser.emitAll(collector, pagingFlow.flow, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultChecks.throwOnFailure(p1)
            }

            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
