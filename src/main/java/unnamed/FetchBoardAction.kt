/*
 * Runs one resumable coroutine body that serves as many different suspending lambdas, and the
 * fixed kind value picks the behaviour in create, invoke and invokeSuspend. A caller builds an
 * instance holding up to three captured values. invoke then casts its two arguments, asks create
 * for a fresh copy carrying the same captures plus the receiver argument, and starts that copy
 * with Unit. invokeSuspend reads label to tell a first run (0) from a resumption. Before each
 * suspension point it stores the next label, and any values needed afterwards, in primary or
 * secondary. The bodies cover app function execution, flow collection, DataStore reads and
 * updates, gesture and input locking, bring-into-view scheduling and repository updates.
 */
package unnamed

import android.content.Context
import androidx.appfunctions.AppFunctionService
import androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker
import com.android.extensions.appfunctions.ExecuteAppFunctionRequest
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import com.ralromex.player.googlecast.ExpandedControlsActivity
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine body shared by several suspending lambdas; [kind] selects which one runs and
 * [primary], [secondary] and [tertiary] hold the values each of them captured.
 */
class FetchBoardAction : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. 0 means the body has not run yet. Before each suspending
     * call the body stores the next step's number here, so the following invokeSuspend knows where
     * to continue. Any value a branch does not expect ends in an illegal-state error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects which body create, invoke and invokeSuspend run. It is fixed at construction and
     * copied unchanged into every instance create makes. Values 0 to 28 have their own branches,
     * and every other value goes to the last branch.
     */
    @JvmField
    val kind: Int

    /**
     * First captured value. For several kinds it instead holds the receiver argument, which create
     * stores after construction. It also serves as a spill slot across suspensions (an iterator, a
     * pending error, a list or a producer). It is set to null where nothing after a long
     * suspension still needs it.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second captured value, also used as a spill slot; several kinds keep their collector here
     * across a suspension. Kinds 12, 19, 24 and 26 receive the receiver argument here from create
     * instead of in primary.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third captured value. Unlike the other two it is a val and is never reassigned, so
     * invokeSuspend reads it once at the top as extra.
     */
    @JvmField
    val tertiary: Any?

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, completion: ContinuationHandle?, kind: Int) : super(2, completion) {
        // Records all three captures. The other two constructors leave primary, or primary and
        // secondary, at null; where a kind needs a receiver, create fills the slot after
        // construction.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Builds the fresh instance for kind 0 from the captured service, extension request and caller
     * info. The receiver argument value is not used, since this body needs only its captures.
     */
    private fun createExtensionCall(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        return FetchBoardAction(
            primary as ExtensionFunctionService,
            secondary as ExecuteAppFunctionRequest,
            tertiary as CallerInfo,
            completion,
            0
        )
    }

    /**
     * Body for kind 0. On the first run it converts the extension request plus caller info into
     * the request the service takes, sets label to 1 and calls executeFunction with this instance
     * as the continuation. A value returned directly becomes the coroutine's result. If the call
     * suspends, the later resume arrives with label 1, and the delivered result is returned once
     * throwOnFailure has rethrown any failure.
     */
    private fun runExtensionCall(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        // Any non-zero label other than 1 means resume reached an instance that never started this
        // body, so it fails with an illegal-state error instead of calling the service.
        if (state != 0) {
            if (state == 1) {
                ResultChecks.throwOnFailure(result)
                return result
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // throwOnFailure also runs before the first step, so a start value that carries a failure
        // aborts before the service is called.
        ResultChecks.throwOnFailure(result)
        val service = primary as ExtensionFunctionService
        val request = RequestConverter.fromExtensionRequest(secondary as ExecuteAppFunctionRequest, tertiary as CallerInfo)
        // label must be set before the call. If executeFunction suspends and later resumes this
        // continuation, the next invokeSuspend has to land in the label 1 branch instead of
        // starting over.
        label = 1
        val value = service.executeFunction(request, this)
        if (value === suspended) {
            return suspended
        }
        return value
    }

    /**
     * Produces a new instance of the same kind holding this instance's captures, so one captured
     * instance can be started many times, each copy with its own label and spill slots. For kinds
     * whose body takes a receiver, value is stored in primary after construction, or in secondary
     * for kinds 12, 19, 24 and 26. The other kinds drop value.
     */
    public override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        val extra = tertiary
        when (kind) {
            0 -> return createExtensionCall(completion, value)
            // Kind 1 keeps the handler, its input and an optional finish callback, which may be
            // null.
            1 -> return FetchBoardAction(primary as SuspendingHandler, secondary as HandlerInput, extra as FinishCallback?, completion, 1)
            // Kind 2 keeps a two-argument block, its argument and the scope that is cancelled once
            // the block returns.
            2 -> return FetchBoardAction(primary as Function2<*, *, *>, secondary, extra as TaskScope, completion, 2)
            3 -> {
                // Kinds 3 and 4 keep the function and the content holder. The payload, or a pair
                // whose first element is the payload, comes in as the receiver.
                val action = FetchBoardAction(secondary as ThreeArgFunction, extra as ContentHolder, completion, 3)
                action.primary = value
                return action
            }
            4 -> {
                val action = FetchBoardAction(secondary as FourArgFunction, extra as ContentHolder, completion, 4)
                action.primary = value
                return action
            }
            5 -> {
                // Kind 5 receives the state producer as its receiver. The observed state and the
                // mutable value are captures used to build and collect a flow.
                val action = FetchBoardAction(secondary as ObservedState, extra as MutableValue, completion, 5)
                action.primary = value
                return action
            }
            // Kind 6 follows kind 0, but for the platform request type, so the request is cast to
            // the android.app.appfunctions class rather than the extension one.
            6 -> return FetchBoardAction(
                primary as AppFunctionService,
                secondary as android.app.appfunctions.ExecuteAppFunctionRequest,
                extra as CallerInfo,
                completion,
                6
            )
            // Kind 7 keeps the executor, the request whose function identifier is read, and the
            // parameter map passed to the invoker.
            7 -> return FetchBoardAction(primary as AppFunctionExecutor, secondary as FunctionRequest, extra as Map<*, *>, completion, 7)
            // Kind 8 keeps an initializer and the Android Context it is initialized with.
            8 -> return FetchBoardAction(primary as Initializer, secondary as Context, extra as InitOptions, completion, 8)
            9 -> {
                // Kind 9 keeps the items and the controller. The scope used to start one job per
                // item arrives as the receiver.
                val action = FetchBoardAction(secondary as List<*>, extra as SyncController, completion, 9)
                action.primary = value
                return action
            }
            // Kind 10 takes no receiver; it works only with the flow state and the input lock.
            10 -> return FetchBoardAction(secondary as MutableFlowState, extra as InputLock, completion, 10)
            // Kind 11 keeps the node whose scroll container schedules the request, plus the
            // coordinates and rect provider from which bounds are computed.
            11 -> return FetchBoardAction(primary as BringIntoViewNode, secondary as LayoutCoordinatesRef, extra as RectProvider, completion, 11)
            12 -> {
                // Kind 12, like kinds 19, 24 and 26, captures only its third value. The collector
                // or producer it works with is the receiver and goes into secondary.
                val action = FetchBoardAction(extra as SyncController, completion, 12)
                action.secondary = value
                return action
            }
            13 -> {
                // Kind 13 receives the channel scope. Its body registers a callback on the
                // registry and then runs the handler in that scope.
                val action = FetchBoardAction(secondary as Registry, extra as SuspendHandler, completion, 13)
                action.primary = value
                return action
            }
            // Kind 14 keeps the activity, the controls model and the cast manager used by the
            // block that is repeated while the activity is started.
            14 -> return FetchBoardAction(primary as ExpandedControlsActivity, secondary as ControlsModel, extra as GoogleCastManager, completion, 14)
            // Kinds 15 and 25 both keep a target object and two strings, which are passed on
            // unchanged.
            15 -> return FetchBoardAction(primary as RemoteSource, secondary as String, extra as String, completion, 15)
            16 -> {
                // Kind 16 receives the scope in which the buffered flow is turned into a channel.
                val action = FetchBoardAction(secondary as Collector, extra as BufferedFlow, completion, 16)
                action.primary = value
                return action
            }
            // Kind 17 passes tertiary through uncast, because the transform accepts it as an
            // untyped value.
            17 -> return FetchBoardAction(primary as TransformingFlow, secondary as Collector, tertiary, completion, 17)
            18 -> {
                // Kind 18 keeps the sender and the uncast value handed to it.
                val action = FetchBoardAction(secondary as ChannelSender, extra, completion, 18)
                action.primary = value
                return action
            }
            19 -> {
                val action = FetchBoardAction(extra as DataStoreCore, completion, 19)
                action.secondary = value
                return action
            }
            20 -> {
                // Kind 20 keeps the store and the transform to apply. The caller's scope arrives
                // as the receiver and supplies the coroutine context put into the update message.
                val action = FetchBoardAction(secondary as DataStoreCore, extra as Function2<*, *, *>, completion, 20)
                action.primary = value
                return action
            }
            21 -> {
                // Kind 21 keeps the gesture controller and the block. The input scope the block
                // runs in is the receiver. Kind 22 builds such instances itself.
                val action = FetchBoardAction(secondary as GestureController, extra as Function2<*, *, *>, completion, 21)
                action.primary = value
                return action
            }
            // Kind 22 keeps the controller, the input priority and the block, which is wrapped
            // into a kind 21 instance when the body runs.
            22 -> return FetchBoardAction(primary as GestureController, secondary as InputPriority, extra as Function2<*, *, *>, completion, 22)
            // Kind 23 keeps the state owner, the lifecycle to follow and the value its collector
            // writes into.
            23 -> return FetchBoardAction(primary as StateOwner, secondary as LifecycleRef, extra as MutableValue, completion, 23)
            24 -> {
                val action = FetchBoardAction(extra as ListRepository, completion, 24)
                action.secondary = value
                return action
            }
            25 -> return FetchBoardAction(primary as SubtitleLanguageUpdater, secondary as String, extra as String, completion, 25)
            26 -> {
                // Kind 26 keeps the Context for the block run on the I/O dispatcher. The producer
                // whose value is set comes in as the receiver.
                val action = FetchBoardAction(extra as Context, completion, 26)
                action.secondary = value
                return action
            }
            27 -> {
                // Kind 27 keeps the scoped block and the collector. The scope comes in as the
                // receiver.
                val action = FetchBoardAction(secondary as ScopedFlowBlock, extra as Collector, completion, 27)
                action.primary = value
                return action
            }
            // Kind 28 keeps the context to collect in, the source flow and the producer that
            // receives each value.
            28 -> return FetchBoardAction(primary as CoroutineContext, secondary as FlowSource, extra as StateProducerScope, completion, 28)
            else -> {
                // Every kind outside 0 to 28 becomes kind 29 here. A copy made by create therefore
                // carries a kind that its own create, invoke and invokeSuspend send to the same
                // last branch.
                val action = FetchBoardAction(secondary as ThreeArgFunction, extra as TargetScope, completion, 29)
                action.primary = value
                return action
            }
        }
    }

    /**
     * Entry point when the lambda is called. Each named branch casts p1 to the receiver type its
     * kind expects and p2 to the continuation. It then starts a fresh copy from create with Unit,
     * so the returned value is either the body's result or the suspended marker. A wrong argument
     * type fails at the cast, before the body starts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds whose create drops the receiver still cast p1, mostly to TaskScope, so a wrong
            // argument is rejected even though its value goes unused.
            0 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            1 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            2 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            3 -> return (create(p1 as Payload, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            4 -> return (create(p1 as Pair<*, *>, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            5 -> return (create(p1 as StateProducerScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            6 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            7 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            8 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            9 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            10 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            11 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            12 -> return (create(p1 as Collector, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            13 -> return (create(p1 as ChannelScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            14 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            15 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            16 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            17 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            18 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            19 -> return (create(p1 as Collector, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            20 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            21 -> return (create(p1 as InputScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            22 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            23 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            24 -> return (create(p1 as Collector, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            25 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            26 -> return (create(p1 as StateProducerScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            27 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            28 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
            else -> return (create(p1, p2 as ContinuationHandle) as FetchBoardAction).invokeSuspend(Unit)
        }
    }

    /**
     * Runs the selected body as a state machine. Each branch returns the suspended marker when a
     * call it makes suspends, and is re-entered with the delivered result when resumed, choosing
     * where to continue from label. result goes through throwOnFailure on every entry, so a
     * failure delivered by a resumed call is rethrown at that point.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        // tertiary is read once here because it never changes. primary and secondary are read
        // inside the branches, since they may have been rewritten before a suspension.
        val extra = tertiary
        when (kind) {
            0 -> return runExtensionCall(result)
            // Kind 1 runs the handler on its input. Whether the handler completes directly or
            // after resuming, the body then calls the finish callback if one was given. If the
            // handler throws, the callback is not reached.
            1 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler = primary as SuspendingHandler
                    val input = secondary as HandlerInput
                    label = 1
                    if (handler.handle(input, this) === suspended) {
                        return suspended
                    }
                }
                val callback = extra as FinishCallback?
                callback?.onFinished()
                return Unit
            }
            // Kind 2 runs the block with its argument, then cancels the captured scope with a new
            // ScopeCancellation cause, on both the direct and the resumed path. If the block
            // throws, the cancellation is skipped.
            2 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    @Suppress("UNCHECKED_CAST")
                    val block = primary as Function2<Any?, Any?, Any?>
                    val argument = secondary
                    label = 1
                    if (block.invoke(argument, this) === suspended) {
                        return suspended
                    }
                }
                ScopeUtils.cancelScope(extra as TaskScope, ScopeCancellation())
                return Unit
            }
            // Kind 3 calls the function with the holder's content and the payload. The content is
            // read once, when the body starts.
            3 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val payload = primary as Payload
                    val function = secondary as ThreeArgFunction
                    val content = (extra as ContentHolder).content
                    label = 1
                    if (function.invoke(content, payload, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 4 unpacks the pair. Its first element must be a Payload and its second is
            // passed through uncast, so a pair (p, 5) becomes function(content, p, 5).
            4 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pair = primary as Pair<*, *>
                    val payload = pair.first as Payload
                    val second = pair.second
                    val function = secondary as FourArgFunction
                    val content = (extra as ContentHolder).content
                    label = 1
                    if (function.invoke(content, payload, second, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 5 collects the flow returned for a lambda over the observed state. The
            // collector is bound to the producer, the observed state and the mutable value, and
            // the body ends only when that collection ends.
            5 -> {
                val observed = secondary as ObservedState
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val producer = primary as StateProducerScope
                    val flow = androidx.compose.runtime.d.m(ValueLambda(observed, 3))
                    val collector = CollectorLambda(producer, observed, extra as MutableValue, 0)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 6 takes the same steps as kind 0 but converts the platform
            // ExecuteAppFunctionRequest. The executeFunction result, direct or resumed, is
            // returned as the body's result.
            6 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val service = primary as AppFunctionService
                val request = RequestConverter.fromPlatformRequest(
                    secondary as android.app.appfunctions.ExecuteAppFunctionRequest,
                    extra as CallerInfo
                )
                label = 1
                val value = service.executeFunction(request, this)
                if (value === suspended) {
                    return suspended
                }
                return value
            }
            // Kind 7 invokes the function named by the request's identifier through the aggregated
            // invoker. It passes the parameter map and a boxed context built over the executor,
            // and the invoker's answer is the body's result.
            7 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val executor = primary as AppFunctionExecutor
                // The invoker is cast to AggregatedAppFunctionInvoker, so an executor holding a
                // different invoker type fails here with a ClassCastException.
                val invoker = executor.invoker as AggregatedAppFunctionInvoker
                val context = BoxedValue(executor, 9)
                val functionIdentifier = (secondary as FunctionRequest).functionIdentifier
                @Suppress("UNCHECKED_CAST")
                val parameters = extra as Map<String, Any?>
                label = 1
                val value = invoker.unsafeInvoke(context, functionIdentifier, parameters, this)
                if (value === suspended) {
                    return suspended
                }
                return value
            }
            // Kind 8 hands the Context to the initializer. On resumption at label 1 the delivered
            // value is checked for failure and Unit is returned in place of that value.
            8 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val initializer = primary as Initializer
                val context = secondary as Context
                label = 1
                initializer.initialize(context, this)
                // the result only arrives through resumption
                return suspended
            }
            // Kind 9 starts one job per item in the received scope through Builders.asyncDefault,
            // each job running a block over the controller and that item. It then waits for all of
            // them with awaitAll and returns what awaitAll produces.
            9 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = primary as TaskScope
                val items = secondary as List<*>
                val controller = extra as SyncController
                val jobs = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(items, 10))
                for (item in items) {
                    // Each item must be a SyncItem. Each job gets its own block over the
                    // controller and one item, so three items start three jobs in the received
                    // scope.
                    jobs.add(Builders.asyncDefault(scope, null, SuspendBlock(controller, item as SyncItem, null, 12), 3))
                }
                // The scope is not needed once the jobs are started, so primary is cleared before
                // suspending and this instance no longer refers to it while waiting.
                primary = null
                label = 1
                val value = Awaiting.awaitAll(jobs, this)
                if (value === suspended) {
                    return suspended
                }
                return value
            }
            // Kind 10 updates the flow state, acquires the input lock at PreventUserInput
            // priority, then runs a release block on the flow state while the lock is held. If any
            // step fails, the release still runs when the lock is held, and the error is rethrown
            // afterwards.
            10 -> {
                val flowState = secondary as MutableFlowState
                val lock = extra as InputLock
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                var error: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            // Label 3 is the resume after the release run on the error path, and
                            // the stored error is rethrown here. If the release itself failed,
                            // throwOnFailure throws that failure instead of the stored one.
                            if (state == 3) {
                                val pending = primary as Throwable
                                ResultChecks.throwOnFailure(result)
                                throw pending
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 2 is the resume after the release on the normal path, so nothing
                        // remains to do.
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    // A failure delivered to the lock acquisition is caught rather than thrown, so
                    // the shared release below still gets a chance to run.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The state update happens inside the try, before the lock is requested, so a
                    // failure there also takes the release path below.
                    try {
                        (flowState as StateFlowImpl).updateState(null, true)
                        val priority = InputPriority.PreventUserInput
                        label = 1
                        if (lock.acquire(priority, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // The error is kept in primary with label 3, so that if the release suspends, the
                // resumed call can rethrow it. isHeld is checked first, so when the lock is not
                // held no release runs and the error is thrown at once.
                if (error != null) {
                    if (lock.isHeld()) {
                        val release = ReleaseBlock(lock, null, 0)
                        primary = error
                        label = 3
                        if (FlowOps.runWith(flowState, release, this) === suspended) {
                            return suspended
                        }
                    }
                    throw error
                }
                // On success the same release runs under label 2. If the lock is no longer held
                // when checked, the body ends at once with Unit.
                if (lock.isHeld()) {
                    val release = ReleaseBlock(lock, null, 0)
                    label = 2
                    if (FlowOps.runWith(flowState, release, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 11 asks the node's scroll container to bring a rectangle into view and suspends
            // until the queued request is resumed or cancelled. If the bounds are null or the
            // rectangle is already in view, it returns Unit at once without queueing anything.
            11 -> {
                val node = primary as BringIntoViewNode
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val container = node.scrollNode
                    val boundsProvider = BoundsProvider(node, secondary as LayoutCoordinatesRef, extra as RectProvider)
                    label = 1
                    // Bounds are computed here to decide whether any work is needed, and read
                    // again below before queueing. If the second read is null, the continuation is
                    // resumed at once with Unit and nothing is queued.
                    val initialBounds = boundsProvider.invoke() as Bounds?
                    val outcome: Any?
                    if (initialBounds != null && !ScrollContainer.isInView(container, initialBounds, 0L, 0L, 3)) {
                        // A cancellable continuation built from the intercepted form of this
                        // coroutine does the waiting, so the caller stays suspended until the
                        // container resumes or cancels it.
                        val continuation = CancellableCont(1, ContinuationUtils.intercepted(this))
                        continuation.initCancellability()
                        val request = ViewRequest(boundsProvider, continuation)
                        val queue = container.requests
                        val vector = queue.vector as ItemVector
                        val newBounds = boundsProvider.invoke() as Bounds?
                        if (newBounds == null) {
                            continuation.resumeWith(Unit)
                        } else {
                            // A cancellation handler built over the queue and this request is
                            // registered before the request is inserted.
                            continuation.invokeOnCancellation(RemoveRequestLambda(16, queue, request))
                            // place the request after the newest one it overlaps with, else at the front
                            val range = 0 until vector.size
                            val first = range.first
                            var index = range.last
                            var placed = false
                            // The walk runs from the newest request (the last index) down to index
                            // 0. For each request whose bounds are not null, there are three
                            // cases. If the new bounds lie inside it, the new request goes just
                            // after it and the walk stops. If the two rectangles only partly
                            // overlap or are apart, that request and every newer one are
                            // cancelled. If the existing bounds lie inside the new ones, the walk
                            // simply continues.
                            if (first <= index) {
                                while (true) {
                                    val existing = (vector.content[index] as ViewRequest).boundsProvider.invoke() as Bounds?
                                    if (existing != null) {
                                        // Example: with A = (0,0,100,100) queued and new bounds
                                        // (10,10,50,50), the intersection equals the new bounds,
                                        // so the request is inserted at index 1, after A. With new
                                        // bounds (200,200,300,300) the intersection matches
                                        // neither rectangle, so A is cancelled and the new request
                                        // ends up at index 0.
                                        val overlap = newBounds.intersect(existing)
                                        if (overlap == newBounds) {
                                            vector.add(index + 1, request)
                                            placed = true
                                            break
                                        }
                                        if (overlap != existing) {
                                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            // Cancellation runs from the end of the vector down to
                                            // the current index, so the newest requests are
                                            // cancelled first. All of them receive the same cause.
                                            var i = vector.size - 1
                                            if (i >= index) {
                                                while (true) {
                                                    (vector.content[i] as ViewRequest).continuation.cancel(cause)
                                                    if (i == index) {
                                                        break
                                                    }
                                                    i--
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // When no queued request contains the new bounds, the new request goes
                            // to the front; this includes the case where the queue is empty.
                            if (!placed) {
                                vector.add(0, request)
                            }
                            // An animation is started only when the container is not already
                            // animating, so a running animation is not started a second time.
                            if (!container.isAnimating) {
                                container.launchAnimation(0L)
                            }
                        }
                        // getResult returns the suspended marker while the request is pending. Any
                        // other outcome, such as the immediate resume when the second bounds read
                        // was null, is turned into Unit.
                        var pending = continuation.getResult()
                        if (pending !== SuspendMarker.COROUTINE_SUSPENDED) {
                            pending = Unit
                        }
                        outcome = pending
                    } else {
                        outcome = Unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 12 loads a list through the controller's loader, starts the controller's
            // tracker, then emits each element, cast to IndexedValue, to the collector in order.
            // Before each emit it saves the iterator and the collector and sets label 2, so a
            // suspended emit resumes into the same loop at the next element.
            12 -> {
                val controller = extra as SyncController
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val iterator: Iterator<*>
                val collector: Collector
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = primary as Iterator<*>
                        collector = secondary as Collector
                        ResultChecks.throwOnFailure(result)
                    } else {
                        collector = secondary as Collector
                        ResultChecks.throwOnFailure(result)
                        // Label 1 resumes after the load suspended. The delivered list is treated
                        // like a directly returned one, so the tracker starts on both paths before
                        // iteration begins.
                        val items = result as List<*>
                        (controller.tracker as Tracker).start()
                        iterator = items.iterator()
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = secondary as Collector
                    val loader = controller.loader as ItemLoader
                    secondary = collector
                    label = 1
                    val loaded = loader.load(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    val items = loaded as List<*>
                    (controller.tracker as Tracker).start()
                    iterator = items.iterator()
                }
                // The loop goes on while emit completes without suspending. With three elements
                // and no suspension, all three are emitted in one call and Unit is returned once
                // the iterator is exhausted. An empty list ends the body right after the tracker
                // starts, and a suspending emit returns the marker and re-enters at label 2.
                do {
                    if (!iterator.hasNext()) {
                        return Unit
                    }
                    val value = iterator.next() as IndexedValue<*>
                    secondary = collector
                    primary = iterator
                    label = 2
                } while (collector.emit(value, this) !== suspended)
                return suspended
            }
            // Kind 13 registers a callback built over the channel scope on the registry, then runs
            // the handler in that scope. The registration comes first, before the handler is
            // called.
            13 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channelScope = primary as ChannelScope
                    (secondary as Registry).register(CallbackLambda(channelScope, 11))
                    val handler = extra as SuspendHandler
                    label = 1
                    if (handler.invoke(channelScope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 14 passes a block over the controls model and the cast manager to
            // LifecycleUtils.repeatOnLifecycle with STARTED for the activity. The body returns
            // only once that call returns.
            14 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val activity = primary as ExpandedControlsActivity
                    val lifecycleState = LifecycleState.STARTED
                    val block = SuspendBlock(secondary as ControlsModel, extra as GoogleCastManager, null, 24)
                    label = 1
                    if (LifecycleUtils.repeatOnLifecycle(activity, lifecycleState, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 15 builds a flow from a block over the source and the two strings and collects
            // it with the shared NoOpCollector instance. The body ends when that flow completes.
            15 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = primary as RemoteSource
                    val first = secondary as String
                    val second = extra as String
                    val flow = FlowBuilders.flow(FlowBlock(source, first, second, null, 6))
                    val collector = NoOpCollector.shared
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 16 turns the buffered flow into a channel in the received scope and forwards
            // what that channel delivers to the collector through emitAllFrom.
            16 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = primary as TaskScope
                    val collector = secondary as Collector
                    val channel = (extra as BufferedFlow).produceIn(scope)
                    label = 1
                    val value = FlowInternals.emitAllFrom(collector, channel, true, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 17 runs the transforming flow's transform with the collector and the third
            // capture as its value, and finishes when the transform returns.
            17 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val transform = (primary as TransformingFlow).transform
                    val collector = secondary as Collector
                    label = 1
                    if (transform.invoke(collector, extra, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 18 sends the third capture through the sender and reports the outcome as a
            // channel result instead of throwing. Success gives a box around Unit. Any failure,
            // whether thrown at once or delivered on resume, gives a box around a closed result
            // that carries the exception.
            18 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                var error: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sender = secondary as ChannelSender
                    try {
                        label = 1
                        if (sender.send(this, extra) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // The error is first wrapped as an OutcomeFailure and then turned into a
                // ClosedResult, so callers inspect the boxed value instead of catching.
                val outcome: Any = if (error == null) Unit else OutcomeFailure(error)
                val channelResult: Any = if (outcome !is OutcomeFailure) {
                    Unit
                } else {
                    ClosedResult(Outcome.exceptionOf(outcome))
                }
                return ChannelResultBox(channelResult)
            }
            // Kind 19 reads the store's current state on the store's scope context and emits its
            // value if the state is ready. It then follows the state flow through a chain of
            // operators and emits everything that flow produces. An uninitialized state raises an
            // illegal-state error, a failed state rethrows its error, and a final state ends the
            // body with Unit.
            19 -> {
                val store = extra as DataStoreCore
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val current: DataState
                val collector: Collector
                // Label 2 is the resume after emitting the ready value. The ready state was kept
                // in primary so it can be handed to the state filter below.
                if (state == 2) {
                    current = primary as DataReady
                    collector = secondary as Collector
                    ResultChecks.throwOnFailure(result)
                } else {
                    val loaded: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 3) {
                                ResultChecks.throwOnFailure(result)
                                return Unit
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        collector = secondary as Collector
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        collector = secondary as Collector
                        // The collector is stored back into secondary before suspending, so label
                        // 1 can read it again after the state load resumes.
                        secondary = collector
                        label = 1
                        loaded = Builders.withContext(store.scope.coroutineContext, DataStoreBlock(store, null, 2), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    current = loaded as DataState
                    // A state that is none of the four handled types falls through to the
                    // follow-up flow without emitting a first value.
                    if (current is DataReady) {
                        val value = current.value
                        secondary = collector
                        primary = current
                        label = 2
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (current is UninitializedState) {
                            Failures.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (current is FailedState) {
                            throw current.error
                        }
                        if (current is FinalState) {
                            return Unit
                        }
                    }
                }
                // The follow-up flow starts from the state holder's flow and goes through a block
                // over the store, a counting step, a filter against the state already handled, an
                // adapter, and a completion block over the store.
                val stateFlow = store.stateHolder.flow
                val start = FlowOperator(stateFlow, DataStoreBlock(store, null, 0))
                val counted = FlowOperator(start, CountingBlock(2, 1, null), 2)
                val filtered = FlowOperator(counted, StateFilter(current, null, 6), 1)
                val adapted = FlowAdapter(filtered, 0)
                val withCompletion = FlowWithCompletion(adapted, CompletionBlock(store, null))
                // Both spill slots are cleared before the final emitAll because nothing after it
                // reads them, so this instance holds no references to them while the collection
                // runs.
                secondary = null
                primary = null
                label = 3
                if (FlowOps.emitAll(collector, withCompletion, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Kind 20 sends an update message to the store's write actor. The message holds the
            // transform, a completion signal, the store's current state and the caller's coroutine
            // context. The body then waits on the signal and returns the value the signal is
            // completed with.
            20 -> {
                val store = secondary as DataStoreCore
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = primary as TaskScope
                val ack = Deferreds.completable()
                val current = store.stateHolder.current()
                val message = UpdateMessage(extra as Function2<*, *, *>, ack, current, scope.coroutineContext)
                val actor = store.writeActor
                val sendResult = (actor.messageQueue as ChannelImpl).trySend(message)
                // A closed queue rethrows its close cause, or a ClosedChannelError when it was
                // closed without one. A failed send on a queue that is not closed goes to the
                // Check failed error below.
                if (sendResult is ClosedResult) {
                    val cause = sendResult.cause
                    throw cause ?: ClosedChannelError("Channel was closed normally")
                }
                if (sendResult !is FailedResult) {
                    // the first pending message starts the consumer loop
                    if (((actor.remainingCount as BoxedValue).value as AtomicInteger).getAndIncrement() == 0) {
                        Builders.launchDefault(actor.scope as TaskScope, null, null, ActorLoop(actor, null, 3), 3)
                    }
                    // The message is queued before the await, so label 1 resumes with the value
                    // the consumer completes the signal with.
                    label = 1
                    val value = ack.await(this)
                    if (value === suspended) {
                        return suspended
                    }
                    return value
                }
                Failures.illegalState("Check failed.")
                return null
            }
            // Kind 21 sets the controller's in-progress flag to true and runs the block in the
            // input scope. It then sets the flag back to false whether the block returns, throws
            // at once or fails on resume, and rethrows any error after the reset.
            21 -> {
                val inProgress = (secondary as GestureController).inProgress
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                var error: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = primary as InputScope
                    (inProgress as SnapshotValue).setValue(true)
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val function = extra as Function2<Any?, Any?, Any?>
                        label = 1
                        if (function.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error != null) {
                    (inProgress as SnapshotValue).setValue(false)
                    throw error
                }
                (inProgress as SnapshotValue).setValue(false)
                return Unit
            }
            // Kind 22 wraps the block in a kind 21 instance bound to the controller, so the
            // in-progress flag is set while the block runs. It passes that instance, with the
            // priority, the controller's mutex and its gesture scope, to
            // CoroutineLauncher.runScoped, and the body ends when that run ends.
            22 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = primary as GestureController
                    val mutex = controller.mutex
                    val gestureScope = controller.scopeImpl
                    val priority = secondary as InputPriority
                    // The four-argument constructor puts the controller in secondary and the block
                    // in tertiary, which is what kind 21's create reads. That create later fills
                    // primary with the input scope when the instance is invoked.
                    val block = FetchBoardAction(controller, extra as Function2<*, *, *>, null, 21)
                    label = 1
                    if (CoroutineLauncher.runScoped(MutateBlock(priority, mutex, block, gestureScope, null, 1), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 23 collects the owner's events through flowWithLifecycle with STARTED for the
            // given lifecycle. Its collector writes into the mutable value together with the
            // owner, and the body ends when collection ends.
            23 -> {
                val owner = primary as StateOwner
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = LifecycleFlows.flowWithLifecycle(owner.events, secondary as LifecycleRef, LifecycleState.STARTED)
                    val collector = StateCollector(4, owner, extra as MutableValue)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 24 reads rows once with a database query for the current time, filters them,
            // copies them into a list, maps the copy and emits the mapped value. It then hands the
            // collector and the same list to a watcher collecting the database's invalidation
            // flow. The list is kept in primary across the first emit, so the watcher gets the
            // same list the mapping used.
            24 -> {
                val repository = extra as ListRepository
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val collector: Collector
                val items: ArrayList<Any?>
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = secondary as Collector
                    @Suppress("UNCHECKED_CAST")
                    items = primary as ArrayList<Any?>
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = secondary as Collector
                    val store = repository.store
                    val now = repository.clock.current().millis
                    // performBlocking is called without a continuation, so this first read cannot
                    // suspend the body.
                    val loaded = repository.filterItems(DbUtils.performBlocking(store.db, true, false, QueryBlock(now, store, 15)) as List<*>)
                    // The filtered rows are copied into a new ArrayList, and that copy is what the
                    // mapping and the watcher share.
                    items = ArrayList(loaded)
                    val mapped = repository.mapItems(items)
                    secondary = collector
                    primary = items
                    label = 1
                    if (collector.emit(mapped, this) === suspended) {
                        return suspended
                    }
                }
                val invalidation = (repository.database as AppDatabase).invalidation
                val watcher = CollectorLambda(repository, collector, items, 3)
                // The spill slots are cleared before handing off, because the watcher already
                // holds the collector and the list.
                secondary = null
                primary = null
                label = 2
                InvalidationFlow.collect(invalidation, watcher, this)
                // collecting never completes here; it only ends through resumption
                return suspended
            }
            // Kind 25 asks the updater's repository to set the subtitle language from the two
            // strings. A successful outcome logs a debug message and a failed one logs the error's
            // stack trace. The body ends with Unit in both cases, so outcome failures are not
            // thrown.
            25 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // On resume the delivered value is cast to Outcome and its value is taken. On
                    // the direct path the returned value is used as it is.
                    outcome = (result as Outcome).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = (primary as SubtitleLanguageUpdater).repository
                    val first = secondary as String
                    val second = extra as String
                    label = 1
                    outcome = repository.updateSubtitleLanguage(first, second, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                if (outcome !is OutcomeFailure) {
                    TvingLog.d("update subtitle language successful")
                }
                val error = Outcome.exceptionOf(outcome)
                if (error != null) {
                    TvingLog.e(error.stringPrintStackTrace)
                }
                return Unit
            }
            // Kind 26 runs a block over the Context on the shared I/O dispatcher and sets the
            // producer's value to the block's result. The producer moves from secondary to primary
            // before suspending, and label 1 reads it back from there.
            26 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val producer: StateProducerScope
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    producer = primary as StateProducerScope
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    producer = secondary as StateProducerScope
                    val dispatcher = IoDispatcher.shared
                    val block = ContextBlock(extra as Context, null, 4)
                    secondary = null
                    primary = producer
                    label = 1
                    value = Builders.withContext(dispatcher, block, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                producer.setValue(value)
                return Unit
            }
            // Kind 27 calls the scoped block with the received scope and the collector, and
            // finishes when the block returns.
            27 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = primary as TaskScope
                    val block = secondary as ScopedFlowBlock
                    val collector = extra as Collector
                    label = 1
                    if (block.invoke(scope, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 28 feeds the values of the source flow into the producer. With
            // EmptyCoroutineContext it collects right here under label 1. Any other context runs
            // the collection inside withContext on that context under label 2. Both labels resume
            // to the same Unit result.
            28 -> {
                val producer = extra as StateProducerScope
                val flow = secondary as FlowSource
                val context = primary as CoroutineContext
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    // Example: a caller passing EmptyCoroutineContext collects on the current
                    // coroutine, while one passing a dispatcher has the whole collection run on
                    // that dispatcher through withContext.
                    if (context == EmptyCoroutineContext) {
                        val collector = ValueCollector(producer, 0)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = CollectBlock(flow, producer, null, 0)
                        label = 2
                        if (Builders.withContext(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (state != 1 && state != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                }
                return Unit
            }
            else -> {
                // Kinds outside 0 to 28, created as 29, call the function with the target scope
                // and the received target, and finish when it returns.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = primary
                    val function = secondary as ThreeArgFunction
                    val scope = extra as TargetScope
                    label = 1
                    if (function.invoke(scope, target, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Leaves primary null. create sets it from the receiver for kinds that take one, and kind 10
     * fills it only to hold a pending error.
     */
    constructor(secondary: Any?, tertiary: Any?, completion: ContinuationHandle?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Leaves primary and secondary null. Kinds 12, 19, 24 and 26 use this constructor: their
     * create stores the receiver in secondary, and their bodies use primary only as a spill slot.
     */
    constructor(tertiary: Any?, completion: ContinuationHandle?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.tertiary = tertiary
    }
}
