/*
 * Emits a list snapshot of a source's items into one of two flows, as a resumable suspend block.
 * kind picks both the flow (0 primary, otherwise secondary) and the type source is cast to before
 * its items are read. create builds a fresh copy with the same source and kind, and invoke runs
 * that copy, so each call starts at label 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

class SourceListEmitter(
    val source: SourceState,
    continuation: Continuation<Any?>?,
    val kind: Int,
) : SuspendBlock(2, continuation), Function2<CoroutineContextProvider, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return SourceListEmitter(source, completion as Continuation<Any?>, kind)
    }

    override fun invoke(p1: CoroutineContextProvider, p2: Continuation<Any?>): Any? {
        val o1 = create(p1, p2)
        val o2 = o1 as SourceListEmitter
        val o3 = o2.invokeSuspend(Unit)

        return o3
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var state: Any? = null

        if (label != 0) {
            // Labels other than 0 and 1 are rejected.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            ResultFailures.throwOnFailure(result)
        }
        else {
            ResultFailures.throwOnFailure(result)

            val flow = when (kind) {
                0 -> VolumeIgnored.primaryFlow
                else -> VolumeIgnored.secondaryFlow
            }
            val list = when (kind) {
                0 -> ListFactory.toList((source as CoroutineCount).items)
                else -> ListFactory.toList((source as SourceCount).items)
            }

            // Set before emit so that a resumption after suspension finishes with Unit instead of
            // emitting again.
            label = 1

            if (flow.emit(list, this) == suspended) {
                return suspended
            }
        }

        state = Unit

        return state
    }
}
