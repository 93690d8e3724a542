/*
 * Implements a three-argument suspend lambda whose behaviour is chosen by an integer type fixed at
 * construction. invoke builds a fresh instance with the same type and captured target, loads the
 * call's arguments into receiver and payload, and starts invokeSuspend with Unit. invokeSuspend is
 * a label-driven state machine that re-enters at the right step after each suspension. Type 5
 * turns a code and refresh-flag pair into a flow that checks media playability on the IO
 * dispatcher, or into a fallback flow, and emits all of it to the collector. Type 6 marks a
 * pressed state true, awaits release of a press gesture, resets the state and runs the click
 * callback only when the release completes.
 */
package unnamed

import android.text.TextUtils
import androidx.compose.foundation.gestures.PressGestureScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.ralromex.logger.TvingLog

class CombineTransform : SuspendLambdaBase, TriFunction {

    /**
     * Resume point of the state machine: 0 on first entry, 1 after the one suspension, and any
     * other value fails as a resume before invoke.
     */
    @JvmField
    var label: Int = 0

    /**
     * First argument of invoke (a flow collector or press scope); cleared before suspending so the
     * instance does not hold it while waiting.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Selects the branch in both invoke and invokeSuspend; set once per instance and copied to
     * each fresh instance.
     */
    @JvmField
    val transformType: Int

    /**
     * Captured object shared by every call: a MediaPlayViewModel for type 5 and a
     * MutableValueState for type 6.
     */
    @JvmField
    val targetFlow: Any?

    @JvmField
    var payload: Any? = null

    /**
     * Press-gesture form: payload holds the click callback and targetFlow the pressed state, so
     * invoke can rebuild the same pair for each gesture.
     */
    constructor(
        onClick: Function0<*>?,
        pressedState: MutableValueState?,
        completion: CoroutineContinuation?
    ) : super(3, completion) {
        transformType = 6
        payload = onClick
        targetFlow = pressedState
    }

    /**
     * Both general constructors store the same fields; they differ only in parameter order, and
     * invoke picks one per type.
     */
    constructor(target: Any?, completion: CoroutineContinuation?, type: Int) : super(3, completion) {
        transformType = type
        targetFlow = target
    }

    constructor(completion: CoroutineContinuation?, target: Any?, type: Int) : super(3, completion) {
        transformType = type
        targetFlow = target
    }

    /**
     * Each call starts on a new instance, so concurrent or repeated invocations never share label,
     * receiver or payload.
     */
    override fun invoke(collector: Any?, args: Any?, continuation: Any?): Any? {
        return when (transformType) {
            0 -> {
                val transform = CombineTransform(continuation as CoroutineContinuation?, targetFlow, 0)
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                val transform = CombineTransform(targetFlow, continuation as CoroutineContinuation?, 1)
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val transform = CombineTransform(
                    continuation as CoroutineContinuation?,
                    targetFlow,
                    2
                )
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Result.success(Unit))
            }

            3 -> {
                val transform = CombineTransform(
                    continuation as CoroutineContinuation?,
                    targetFlow,
                    3
                )
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Result.success(Unit))
            }

            4 -> {
                val transform = CombineTransform(targetFlow, continuation as CoroutineContinuation?, 4)
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Result.success(Unit))
            }

            5 -> {
                val transform = CombineTransform(
                    continuation as CoroutineContinuation?,
                    targetFlow,
                    5
                )
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Result.success(Unit))
            }

            6 -> {
                // The callback and state come from this instance; the second argument is not used.
                val transform = CombineTransform(
                    payload as Function0<*>?,
                    targetFlow as MutableValueState?,
                    continuation as CoroutineContinuation?
                )
                transform.receiver = collector
                transform.invokeSuspend(Result.success(Unit))
            }

            7 -> {
                // Unlike the other types, the first argument goes into payload and receiver stays
                // null.
                val transform = CombineTransform(targetFlow, continuation as CoroutineContinuation?, 7)
                transform.payload = collector
                transform.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // Any type outside 0 to 7 is rebuilt as type 8.
                val transform = CombineTransform(
                    continuation as CoroutineContinuation?,
                    targetFlow,
                    8
                )
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // A failed resume value is rethrown here before any branch runs.
        val result: Any? = outcome.getOrThrow()
        // Only types 5 and 6 run a state machine in this method.
        return when (transformType) {
            0, 1, 2, 3, 4, 7 -> error("CombineTransform case $transformType is a library lambda: see CombineTransformLibraryCopy.kt")
            5 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val collector = receiver as FlowCollector<Any?>
                        val pair = payload as Pair<*, *>
                        val code = pair.first as String?
                        val isRefresh = pair.second as Boolean
                        val flow: Flow<Any?>
                        // Both a non-empty code and a false refresh flag are needed; for example
                        // an empty code, or any code with the flag true, takes the fallback flow.
                        if (!TextUtils.isEmpty(code) && !isRefresh) {
                            val holder = (targetFlow as MediaPlayViewModel).repositoryHolder
                            val mediaInfoRepository = holder.repository as MediaInfoRepository
                            val message = "checkMediaPlayable() called with: mediaCode = $code"
                            // Logging happens only when a logger instance is configured.
                            if (LoggerConfig.instance != null) {
                                TvingLog.d("MediaInfoRepository", message, 3)
                            }
                            val requestFlow = kotlinx.coroutines.flow.flow(MediaPlayableCheck(mediaInfoRepository, code, null, 0))
                            // Each result of the check is wrapped as a success resource, and the
                            // upstream work is moved to the IO dispatcher.
                            flow = requestFlow.map { ResourceSuccess(it) }.flowOn(Dispatchers.IO)
                        } else {
                            flow = CollectingFlow(null, 3)
                        }
                        receiver = null
                        payload = null
                        // Label is set before emitAll so that a resume after suspension lands in
                        // branch 1 rather than redoing the request.
                        label = 1
                        if (FlowCalls.emitAll(collector, flow, this) == suspended) {
                            return suspended
                        }
                    }

                    // After emitAll resumes, only a failure needs handling; the body then ends
                    // with Unit.
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            6 -> {
                val mediaInfoState = targetFlow as MutableValueState
                val pressScope = receiver as PressGestureScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val obj: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        mediaInfoState.value = true
                        receiver = null
                        label = 1
                        // The Boolean result is true when the press ends in a release and false
                        // when it is cancelled.
                        obj = GestureCalls.tryAwaitRelease(pressScope!!, this)
                        if (obj == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        // On resume the awaited Boolean arrives as the resume value.
                        obj = result
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val released = obj as Boolean
                // The pressed state is reset on both release and cancellation; only a release then
                // fires the callback.
                mediaInfoState.value = false
                if (released) {
                    (payload as Function0<*>).invoke()
                }
                Unit
            }

            else -> error("CombineTransform case $transformType is a library lambda: see CombineTransformLibraryCopy.kt")
        }
    }
}
