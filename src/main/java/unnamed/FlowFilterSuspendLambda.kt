/*
 * invoke never runs a body on its receiver. It builds a new instance with the same kind, stores
 * its first two arguments in flag and subject, and calls invokeSuspend with the third argument as
 * the continuation. Kinds 0 and 4 take the Boolean first and the other kinds take it second. Each
 * body combines that Boolean with the other value to filter or map it.
 */
package unnamed

import android.net.Uri

// One class serves several three-argument flow lambdas; kind selects which one.
internal class FlowFilterSuspendLambda(
    arity: Int,
    private val kind: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Both fields are set only on the instance invoke creates, so calls never share state through
     * them.
     */
    private var flag = false
    private var subject: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val continuation = p3 as Continuation<Any?>?
        return when (kind) {
            0 -> FlowFilterSuspendLambda(3, 0, continuation).apply {
                flag = p1 as Boolean
                subject = p2
            }.invokeSuspend(Unit)
            1 -> FlowFilterSuspendLambda(3, 1, continuation).apply {
                subject = p1
                flag = p2 as Boolean
            }.invokeSuspend(Unit)
            2 -> FlowFilterSuspendLambda(3, 2, continuation).apply {
                subject = p1
                flag = p2 as Boolean
            }.invokeSuspend(Unit)
            3 -> FlowFilterSuspendLambda(3, 3, continuation).apply {
                subject = p1
                flag = p2 as Boolean
            }.invokeSuspend(Unit)
            else -> FlowFilterSuspendLambda(3, 4, continuation).apply {
                flag = p1 as Boolean
                subject = p2
            }.invokeSuspend(Unit)
        }
    }

    /**
     * Each branch first rethrows any failure carried in result, then computes its value without
     * suspending, so a call completes in one step.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val condition = flag
                val value = subject
                ResultUtils.throwOnFailure(result)
                // True only when the flag is set and the value is not EmptyState.INSTANCE; a false
                // flag gives false for any value.
                return condition && value != EmptyState.INSTANCE
            }
            1 -> {
                val value = subject as WebViewUiState
                val isNetworkLost = flag
                ResultUtils.throwOnFailure(result)
                // A lost network replaces the incoming UI state with an error state carrying the
                // fixed message; otherwise the state passes through unchanged.
                return if (isNetworkLost) {
                    WebViewErrorState(WebErrorInfo("", "", "Network lost"))
                } else {
                    value
                }
            }
            2 -> {
                // A subject that is not a LoadedState yields null instead of throwing, and the
                // flag goes into the event's time field.
                val pair = subject as? LoadedState
                val shouldLog = flag
                ResultUtils.throwOnFailure(result)
                if (pair == null) {
                    return null
                }
                val metadata = pair.data
                return AnalyticsEvent2(
                    posterUrl = metadata.posterUrl,
                    releaseDate = metadata.releaseDate,
                    time = shouldLog,
                    playTime = metadata.playTime,
                )
            }
            3 -> {
                val uri = subject as Uri
                val shouldKeep = flag
                ResultUtils.throwOnFailure(result)
                // Keeps the Uri only when the flag is set; a false flag maps it to null.
                return if (shouldKeep) uri else null
            }
            else -> {
                val shouldTransform = flag
                val metrics = subject as ShortDramaLayoutInfo
                ResultUtils.throwOnFailure(result)
                // A set flag returns the detail count, and a clear flag returns 0.
                return if (shouldTransform) {
                    metrics.details.count
                } else {
                    0
                }
            }
        }
    }
}
