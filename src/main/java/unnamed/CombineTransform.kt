package unnamed

import android.os.Build
import android.util.Log
import com.ralromex.logger.TvingLog

/**
 * Coroutine body shared by nine lambdas, picked by transformType; label holds the resume point,
 * receiver and payload hold values that must survive a suspension.
 */
class CombineTransform : SuspendLambdaBase, TriFunction {

    @JvmField
    var label: Int = 0

    @JvmField
    var receiver: Any? = null

    @JvmField
    val transformType: Int

    @JvmField
    val targetFlow: Any?

    @JvmField
    var payload: Any? = null

    constructor(
        onClick: Function0<*>?,
        pressedState: MutableValueState?,
        completion: CoroutineContinuation?
    ) : super(3, completion) {
        transformType = 6
        payload = onClick
        targetFlow = pressedState
    }

    constructor(target: Any?, completion: CoroutineContinuation?, type: Int) : super(3, completion) {
        transformType = type
        targetFlow = target
    }

    constructor(completion: CoroutineContinuation?, target: Any?, type: Int) : super(3, completion) {
        transformType = type
        targetFlow = target
    }

    /**
     * Each call builds a fresh instance with the same transformType and targetFlow, so one
     * template can be invoked many times without sharing label or fields.
     */
    override fun invoke(collector: Any?, args: Any?, continuation: Any?): Any? {
        return when (transformType) {
            0 -> {
                val transform = CombineTransform(continuation as CoroutineContinuation?, targetFlow, 0)
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Unit)
            }

            1 -> {
                val transform = CombineTransform(targetFlow, continuation as CoroutineContinuation?, 1)
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Unit)
            }

            2 -> {
                val transform = CombineTransform(
                    continuation as CoroutineContinuation?,
                    targetFlow,
                    2
                )
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Unit)
            }

            3 -> {
                val transform = CombineTransform(
                    continuation as CoroutineContinuation?,
                    targetFlow,
                    3
                )
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Unit)
            }

            4 -> {
                val transform = CombineTransform(targetFlow, continuation as CoroutineContinuation?, 4)
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Unit)
            }

            5 -> {
                val transform = CombineTransform(
                    continuation as CoroutineContinuation?,
                    targetFlow,
                    5
                )
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Unit)
            }

            // Type 6 carries onClick over from this instance's payload, because the press handler
            // takes no args.
            6 -> {
                val transform = CombineTransform(
                    payload as Function0<*>?,
                    targetFlow as MutableValueState?,
                    continuation as CoroutineContinuation?
                )
                transform.receiver = collector
                transform.invokeSuspend(Unit)
            }

            // Type 7 takes its input through collector and stores it in payload, while args is
            // ignored.
            7 -> {
                val transform = CombineTransform(targetFlow, continuation as CoroutineContinuation?, 7)
                transform.payload = collector
                transform.invokeSuspend(Unit)
            }

            else -> {
                val transform = CombineTransform(
                    continuation as CoroutineContinuation?,
                    targetFlow,
                    8
                )
                transform.receiver = collector
                transform.payload = args
                transform.invokeSuspend(Unit)
            }
        }
    }

    /**
     * On resume, label picks the step to continue from; any label outside the expected range
     * throws before the body runs.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (transformType) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flowCollector = receiver as ValueCollector
                        val data = payload as PageData
                        val obj = ScopedPageData(targetFlow as PageDataScope, data)
                        label = 1
                        // If emit returns COROUTINE_SUSPENDED, label 1 is already set, so the
                        // resume only checks the result and finishes.
                        if (flowCollector.emit(obj, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            1 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val flowCollector: ValueCollector
                val obj: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flowCollector = receiver as ValueCollector
                        val transform = targetFlow as (Any?, Any?) -> Any?
                        receiver = flowCollector
                        label = 1
                        obj = transform.invoke(payload, this)
                        if (obj == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        flowCollector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        obj = result
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Clearing receiver before the final emit drops the collector reference once it is
                // no longer needed after resume.
                receiver = null
                label = 2
                if (flowCollector.emit(obj, this) == suspended) {
                    return suspended
                }
                Unit
            }

            2 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val flowCollector: ValueCollector
                val obj: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flowCollector = receiver as ValueCollector
                        val array = payload as Array<Any?>
                        val transform = targetFlow as QuadFunction
                        receiver = flowCollector
                        label = 1
                        // The array is indexed 0 to 2, so payload must hold at least three values
                        // or this throws.
                        obj = transform.invoke(array[0], array[1], array[2], this)
                        if (obj == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        flowCollector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        obj = result
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                receiver = null
                label = 2
                if (flowCollector.emit(obj, this) == suspended) {
                    return suspended
                }
                Unit
            }

            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val flowCollector: ValueCollector
                val obj: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flowCollector = receiver as ValueCollector
                        val array = payload as Array<Any?>
                        val transform = targetFlow as PentaFunction
                        receiver = flowCollector
                        label = 1
                        // This needs at least four values in payload.
                        obj = transform.invoke(array[0], array[1], array[2], array[3], this)
                        if (obj == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        flowCollector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        obj = result
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                receiver = null
                label = 2
                if (flowCollector.emit(obj, this) == suspended) {
                    return suspended
                }
                Unit
            }

            4 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val flowCollector: ValueCollector
                val obj: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flowCollector = receiver as ValueCollector
                        val array = payload as Array<Any?>
                        val transform = targetFlow as TriFunction
                        receiver = flowCollector
                        label = 1
                        // Only the first two entries of payload are passed on.
                        obj = transform.invoke(array[0], array[1], this)
                        if (obj == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        flowCollector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                        obj = result
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                receiver = null
                label = 2
                if (flowCollector.emit(obj, this) == suspended) {
                    return suspended
                }
                Unit
            }

            5 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val collector = receiver as ValueCollector
                        val pair = payload as Pair<*, *>
                        val code = pair.first as String?
                        val isRefresh = pair.second as Boolean
                        val flow: ValueFlow
                        // The playable check runs only for a non-empty code that is not a refresh;
                        // otherwise an empty-argument CollectingFlow is collected.
                        if (!TextUtils2.isEmpty(code) && !isRefresh) {
                            val holder = (targetFlow as MediaPlayViewModel).repositoryHolder
                            val mediaInfoRepository = holder.repository as MediaInfoRepository
                            val message = "checkMediaPlayable() called with: mediaCode = $code"
                            if (LoggerConfig.instance != null) {
                                TvingLog.d("MediaInfoRepository", message, 3)
                            }
                            val requestFlow = UiHelpers.flow(MediaPlayableCheck(mediaInfoRepository, code, null, 0))
                            flow = ActivityResolver.flowOn(MappedFlow(requestFlow, 4))
                        } else {
                            flow = CollectingFlow(null, 3)
                        }
                        // Both fields are cleared before collect because this branch reads nothing
                        // from them after it resumes.
                        receiver = null
                        payload = null
                        label = 1
                        if (ActivityResolver.collect(collector, flow, this) == suspended) {
                            return suspended
                        }
                    }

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
                val pressScope = receiver as PressScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val obj: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The pressed state is set true for the whole gesture and always reset to
                        // false once awaitRelease returns.
                        mediaInfoState.setValue(true)
                        receiver = null
                        label = 1
                        obj = pressScope!!.awaitRelease(this)
                        if (obj == suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        obj = result
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val released = obj as Boolean
                mediaInfoState.setValue(false)
                // onClick runs only when awaitRelease reports true; false leaves it uncalled.
                if (released) {
                    (payload as Function0<*>).invoke()
                }
                Unit
            }

            7 -> {
                val loader = targetFlow as PageLoader
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val previous: PagerGeneration?
                val source: PageSource
                var state: PagerState?
                if (label == 2) {
                    source = receiver as PageSource
                    previous = payload as PagerGeneration?
                    ResultChecks.throwOnFailure(result)
                    state = result as PagerState?
                } else {
                    val created: Any?
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            previous = payload as PagerGeneration?
                            val previousSource = if (previous != null) previous.snapshot.source else null
                            payload = previous
                            label = 1
                            created = PageLoader.createSource(loader, previousSource, this)
                            if (created == suspended) {
                                return suspended
                            }
                        }

                        1 -> {
                            previous = payload as PagerGeneration?
                            ResultChecks.throwOnFailure(result)
                            created = result
                        }

                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    source = created as PageSource
                    if (previous == null) {
                        state = null
                    } else {
                        val snapshot = previous.snapshot
                        payload = previous
                        receiver = source
                        label = 2
                        val current = snapshot.currentState(this)
                        if (current == suspended) {
                            return suspended
                        }
                        state = current as PagerState?
                    }
                }
                // Fall back to the cached state when the new one has no pages loaded
                if (state?.pages.isNullOrEmpty() && previous != null) {
                    val cachedState = previous.state
                    if (cachedState != null && !cachedState.pages.isNullOrEmpty()) {
                        state = cachedState
                    }
                }
                // Keep the cached state when the new one has no anchor position
                if (state?.anchorPosition == null) {
                    // This check runs after the page fallback, so it can replace that choice with
                    // previous.state.
                    if (previous?.state?.anchorPosition != null) {
                        state = previous.state
                    }
                }
                if (state != null) {
                    if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                        Log.d("Paging", "Refresh key null returned from PagingSource $source", null)
                    }
                }
                // The old generation's load job and its own job are cancelled before the new one
                // is built, so two generations never load at once.
                if (previous != null) {
                    previous.snapshot.loadJob.cancel(null)
                }
                if (previous != null) {
                    previous.job.cancel(null)
                }
                val settings = loader.settings
                val retryStream = loader.retryEvents.flow as EventStream
                val callback = LoaderAction(loader, 12)
                val snapshot = PagerSnapshot(null, source, settings, retryStream, state, callback)
                val job = Jobs.newJob()
                // This generation becomes the result, and a later run reads it back as previous.
                PagerGeneration(snapshot, state, job)
            }

            else -> {
                val loader = targetFlow as PageLoader
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val collector = receiver as ValueCollector
                        val generation = payload as PagerGeneration
                        val events = generation.snapshot.pageEvents
                        // Page events are passed through an operator flow before they are wrapped;
                        // retry and hint receivers come from the loader and this snapshot.
                        val step = FlowStepLambda(2, 3, null)
                        val eventFlow = OperatorFlow(events, step, 3)
                        val retryReceiver = RetryReceiver(loader, loader.retryEvents)
                        val hintReceiver = SnapshotHintReceiver(generation.snapshot, 11)
                        val cachedEvent = NoCachedEvent.INSTANCE
                        val data = PageData(eventFlow, retryReceiver, hintReceiver, cachedEvent)
                        label = 1
                        if (collector.emit(data, this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
        }
    }
}
