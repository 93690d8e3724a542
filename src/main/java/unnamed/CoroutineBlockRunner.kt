/*
 * Runs one of many suspendable bodies chosen by blockIndex, each written as a resumable state
 * machine whose resume point is kept in step. The five Any? slots hold a body's inputs and also
 * the locals it must keep while suspended, so bodies write them just before a call that may
 * suspend. invoke builds a fresh runner through create, which copies the slots, may store the
 * receiver and resets step, and then calls invokeSuspend once. A body returns COROUTINE_SUSPENDED
 * when a call suspends; on resume it branches on step to continue after that call, and an unknown
 * step reports an illegal state and returns null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.data.remote.source.service.ShortsApiService
import com.ralromex.core.domain.home.model.LabelVo
import com.ralromex.core.webkit.js.model.InAppPurchaseResultInfo
import com.ralromex.core.webkit.js.onRequestInAppPurchase
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.logger.TvingLog

import java.util.concurrent.atomic.AtomicReference

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import net.cj.cjhv.gs.tving.widget.receiver.LastsWidgetReceiver

// Hosts several coroutine bodies; blockIndex picks the body and step is the resume point of its state machine.
class CoroutineBlockRunner private constructor(
    @JvmField var firstArg: Any?, @JvmField var secondArg: Any?, @JvmField var thirdArg: Any?, @JvmField var fourthArg: Any?,
    @JvmField val fifthArg: Any?, @JvmField val blockIndex: Int, @JvmField var step: Int, completion: Continuation2<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Builds block 20. index goes into step, not into a slot, so block 20 reads its item index
     * from step. This works only because that body never suspends and never writes step. The
     * states map in order to firstArg, thirdArg, fourthArg and fifthArg, and the item goes to
     * secondArg.
     */
    constructor(
        surfaceState: MutableStateRef, item: PlaybackItem, index: Int, enabledState: MutableStateRef,
        surfaceCallbackState: MutableStateRef, logCallbackState: MutableStateRef, completion: Continuation2<Any?>?
    ) : this(surfaceState, item, enabledState, surfaceCallbackState, logCallbackState, 20, index, completion)

    /**
     * Builds block 17 with the target state in firstArg, the seekable state in fourthArg and the
     * transition in fifthArg. secondArg and thirdArg stay free for the mutex and lock owner that
     * resumeSetValue saves while it waits for the lock.
     */
    constructor(state: SeekableState, targetState: Any?, transition: TransitionHandle, completion: Continuation2<Any?>?) :
        this(targetState, null, null, state, transition, 17, 0, completion)

    /**
     * The shorter constructors fill the slots from the end and leave the leading ones null, with
     * step at 0. A body built this way finds its inputs in the higher slots and can use the lower
     * ones as scratch space for values kept across suspensions, as blocks 4, 10 and 11 do.
     */
    constructor(fourth: Any?, fifth: Any?, completion: Continuation2<Any?>?, blockIndex: Int) :
        this(null, null, null, fourth, fifth, blockIndex, 0, completion)

    constructor(third: Any?, fourth: Any?, fifth: Any?, completion: Continuation2<Any?>?, blockIndex: Int) :
        this(null, null, third, fourth, fifth, blockIndex, 0, completion)

    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: Continuation2<Any?>?, blockIndex: Int) :
        this(null, second, third, fourth, fifth, blockIndex, 0, completion)

    /**
     * Sets all five slots at once. Any slot a body later uses for saved locals is overwritten at
     * the matching suspension point.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: Continuation2<Any?>?, blockIndex: Int) :
        this(first, second, third, fourth, fifth, blockIndex, 0, completion)

    /**
     * Builds block 24 with only the producer function, stored in fifthArg. create later places the
     * collector in fourthArg, where resumeEmitOnChange reads it.
     */
    constructor(function: Function0<*>, completion: Continuation2<Any?>?) :
        this(null, null, null, null, function, 24, 0, completion)

    /**
     * Makes the runner for one run of the body, with step reset to 0. The exception is block 20,
     * which passes step through as its index. Bodies 0, 3, 16, 23, 27, 28 and the default store
     * the incoming value in firstArg, block 22 stores it in thirdArg and block 24 stores it in
     * fourthArg. All other bodies ignore value and copy their slots as they are.
     */
    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        when (blockIndex) {
            0 -> {
                // The constructor used here starts firstArg as null. The receiver (a coroutine
                // scope for block 0) is then written in its place, so nothing from an earlier run
                // is carried over.
                val runner = CoroutineBlockRunner(secondArg, thirdArg, fourthArg, fifthArg, completion, 0)
                runner.firstArg = value
                return runner
            }
            1 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 1)
            2 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 2)
            3 -> {
                val runner = CoroutineBlockRunner(secondArg, thirdArg, fourthArg, fifthArg, completion, 3)
                runner.firstArg = value
                return runner
            }
            // Block 4 needs only its context (fourthArg) and widget receiver (fifthArg). firstArg
            // to thirdArg start null and later hold the loop state across suspended widget
            // updates.
            4 -> return CoroutineBlockRunner(fourthArg, fifthArg, completion, 4)
            5 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 5)
            6 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 6)
            7 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 7)
            8 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 8)
            9 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 9)
            // Blocks 10 and 11 carry only the model and the content id. Their lower slots are
            // scratch space for the fetch outcome, model and page between resume points.
            10 -> return CoroutineBlockRunner(fourthArg, fifthArg, completion, 10)
            11 -> return CoroutineBlockRunner(fourthArg, fifthArg, completion, 11)
            12 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 12)
            13 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 13)
            14 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 14)
            15 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 15)
            16 -> {
                val runner = CoroutineBlockRunner(thirdArg, fourthArg, fifthArg, completion, 16)
                runner.firstArg = value
                return runner
            }
            // Goes back through the typed block 17 constructor, so a slot holding the wrong type
            // fails here with a ClassCastException rather than later inside resumeSetValue.
            17 -> return CoroutineBlockRunner(fourthArg as SeekableState, firstArg, fifthArg as TransitionHandle, completion)
            18 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 18)
            19 -> return CoroutineBlockRunner(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 19)
            // Passes the current step as the index argument, which carries block 20's item index
            // into the new runner.
            20 -> return CoroutineBlockRunner(
                firstArg as MutableStateRef, secondArg as PlaybackItem, step, thirdArg as MutableStateRef,
                fourthArg as MutableStateRef, fifthArg as MutableStateRef, completion
            )
            21 -> return CoroutineBlockRunner(thirdArg, fourthArg, fifthArg, completion, 21)
            22 -> {
                val runner = CoroutineBlockRunner(fourthArg, fifthArg, completion, 22)
                runner.thirdArg = value
                return runner
            }
            23 -> {
                val runner = CoroutineBlockRunner(thirdArg, fourthArg, fifthArg, completion, 23)
                runner.firstArg = value
                return runner
            }
            24 -> {
                // Keeps the producer in fifthArg and places the receiver, the flow collector, in
                // fourthArg for resumeEmitOnChange.
                val runner = CoroutineBlockRunner(fifthArg as Function0<*>, completion)
                runner.fourthArg = value
                return runner
            }
            25 -> return CoroutineBlockRunner(fourthArg, fifthArg, completion, 25)
            26 -> return CoroutineBlockRunner(fourthArg, fifthArg, completion, 26)
            27 -> {
                val runner = CoroutineBlockRunner(secondArg, thirdArg, fourthArg, fifthArg, completion, 27)
                runner.firstArg = value
                return runner
            }
            28 -> {
                val runner = CoroutineBlockRunner(secondArg, thirdArg, fourthArg, fifthArg, completion, 28)
                runner.firstArg = value
                return runner
            }
            else -> {
                // Every blockIndex not listed above runs the default body, with the receiver
                // stored in firstArg.
                val runner = CoroutineBlockRunner(secondArg, thirdArg, fourthArg, fifthArg, completion, 29)
                runner.firstArg = value
                return runner
            }
        }
    }

    /**
     * Used when the runner is called as a two-argument function: the first argument becomes the
     * receiver passed to create and the second the completion. Blocks 0, 12 and 24 always report
     * COROUTINE_SUSPENDED to the caller, whatever invokeSuspend returned. The others pass its
     * result back, which is Unit when the body finished without suspending. Blocks 3, 23 and 24
     * expect a FlowSink receiver, and the rest expect a CoroutineScope2.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        when (blockIndex) {
            0, 12 -> {
                (create(scope as CoroutineScope2, completion as Continuation2<Any?>) as CoroutineBlockRunner).invokeSuspend(Unit)
                return SuspendState.COROUTINE_SUSPENDED
            }
            3, 23 -> return (create(scope as FlowSink, completion as Continuation2<Any?>) as CoroutineBlockRunner)
                .invokeSuspend(Unit)
            24 -> {
                (create(scope as FlowSink, completion as Continuation2<Any?>) as CoroutineBlockRunner).invokeSuspend(Unit)
                return SuspendState.COROUTINE_SUSPENDED
            }
            else -> return (create(scope as CoroutineScope2, completion as Continuation2<Any?>) as CoroutineBlockRunner)
                .invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches on blockIndex. Inside each body, step 0 is the first entry and each higher value
     * is a resume point. step is set before the call that may suspend, so if that call returns
     * COROUTINE_SUSPENDED the next invokeSuspend enters the branch for the work that follows it.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (blockIndex) {
            0 -> {
                // Block 0 builds a ViewSession for the host's view, publishes it in holder.current
                // while awaiting it, and clears holder.current on every way out before rethrowing.
                val holder = fourthArg as ViewSessionHolder
                val host = secondArg as ViewHost
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                val error: Throwable
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resume at step 1 never completes normally. A failed result is thrown by
                    // the check, and otherwise NothingReturned is thrown. Both are caught so the
                    // cleanup below runs before the error leaves.
                    error = try {
                        ResultSupport.throwOnFailure(result)
                        throw NothingReturned(0)
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = firstArg as CoroutineScope2
                    val view: View = host.view
                    val tracker = ViewTracker(view)
                    val sessionView: View = host.view
                    val callback = fifthArg as ViewCallback
                    val bridge = CallbackBridge(callback)
                    val session = ViewSession(sessionView, bridge, tracker)
                    // The TrackerJob is launched in the scope only while DebugFlags.enabled is
                    // set. Otherwise the tracker is used only by the session.
                    if (DebugFlags.enabled) {
                        Launcher.launch(scope, null, null, TrackerJob(holder, tracker, null, 6), 3)
                    }
                    // onSession is optional. When present, it receives the session before the
                    // session is stored in holder.current.
                    val onSession = thirdArg as Function1<Any?, Any?>?
                    if (onSession != null) {
                        onSession.invoke(session)
                    }
                    holder.current = session
                    // If awaitSession throws before it suspends, the catch keeps that error so
                    // holder.current is still reset before it is rethrown.
                    error = try {
                        this.step = 1
                        host.awaitSession(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                holder.current = null
                throw error
            }
            1 -> {
                // Block 1 collects a flow built from the text state into an EventCollector tied to
                // the session, controller, edit state and focus. It releases the session both when
                // collection ends and when it throws.
                val session = firstArg as TextInputSession
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                if (label != 0 && label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On first entry the result is checked outside the try, so a failure there skips
                // the release. After a resume, the check sits inside the try, so a failed result
                // still releases the session before being rethrown.
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                }
                try {
                    if (label != 0) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        val textState = secondArg as MutableStateRef
                        val changes = androidx.compose.runtime.d.m(StateReader(5, textState))
                        val controller = thirdArg as TextFieldController
                        val editState = fourthArg as TextEditState
                        val focus = fifthArg as FocusHandle
                        val collector = EventCollector(0, session, controller, editState, focus)
                        this.step = 1
                        if (changes.collect(collector, this) == suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    ScopeSupport.release(session)
                    throw e
                }
                ScopeSupport.release(session)
                return Unit
            }
            2 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    // Block 2 scrolls the viewport so the cursor rectangle of the current
                    // selection is visible, suspending in bringIntoView. The step 1 resume only
                    // checks the result and returns Unit.
                    val requester = firstArg as ViewportRequester
                    val value = secondArg as EditValue
                    val layoutInput = (thirdArg as TextInputSession).layoutInput
                    val layout = (fourthArg as LayoutHolder).layout
                    val tracker = fifthArg as OffsetTracker
                    this.step = 1
                    // The tracker is updated with the offset before it is adjusted below. It
                    // therefore sees the raw selection offset even when the rectangle is taken
                    // from the previous character.
                    var offset = TextRanges.offsetOf(value.selection)
                    tracker.update(offset)
                    val rect: RectBox
                    // Example: with text "abc" and the cursor at 3, offset 3 is not below length
                    // 3, so the rectangle of offset 2 is used. With empty text and offset 0,
                    // neither rectangle exists, so a 1-wide box at the origin is built instead.
                    if (offset < layout.layoutInput.text.content.length) {
                        rect = layout.cursorRect(offset)
                    } else if (offset != 0) {
                        offset--
                        rect = layout.cursorRect(offset)
                    } else {
                        // The computed size comes packed in a Long. The mask keeps its low 32
                        // bits, which become the height of the fallback box.
                        val height = (TextSizing.computeSize(layoutInput.style, layoutInput.density, layoutInput.fontResolver)
                            and 0xffffffffL).toInt().toFloat()
                        rect = RectBox(0.0f, 0.0f, 1.0f, height)
                    }
                    val outcome = requester.bringIntoView(rect, this)
                    if ((if (outcome != suspended) Unit else outcome) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                // Block 3 fetches the detail for contentId, builds a header from it once, and then
                // makes the collector receive a combination of a detail source and the updates
                // flow. The combination goes through a HeaderCombiner that also sees a shared
                // state derived from the updates.
                val updates = fourthArg as DetailUpdates
                val contentId = thirdArg as String
                val model = secondArg as ContentDetailModel
                val collector = firstArg as FlowSink
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultSupport.throwOnFailure(result)
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = model.repository as DetailRepository
                    // The collector is saved in firstArg because it is needed after fetchDetail
                    // resumes. It is cleared again before the final combine, so the finished
                    // runner does not hold it.
                    firstArg = collector
                    this.step = 1
                    loaded = repository.fetchDetail(contentId, this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                val detail = loaded as ContentDetail
                val items = detail.items
                val tags = detail.tags
                val title = detail.title
                val subtitle = detail.subtitle
                val imageUrl = detail.imageUrl
                val labelVo: LabelVo? = detail.label
                val description = detail.description
                // isSpecial is true only when the detail kind is ContentKind.SPECIAL. Every other
                // kind builds a regular header.
                val isSpecial = detail.kind == ContentKind.SPECIAL
                val header = ContentHeader(items, tags, title, subtitle, imageUrl, labelVo, description, isSpecial)
                // The chain reads from the inside out. Each update switches to a DetailLoader for
                // this content, the result is wrapped with RetryHandler and CatchingFlow, errors
                // pass through CatchFlow with an ErrorMapper, and ColdFlow, DistinctFlow and a
                // PairCombiner scan follow. The result is shared as a state in detailScope with a
                // start handler.
                val detailFlow = FlowOps.switchTo(updates, DetailLoader(null, model, contentId, detail))
                val stage = FlowStage(detailFlow, 0)
                val detailScope = fifthArg as DetailScope
                val retry = RetryHandler(null, detailScope, 0)
                val guarded: FlowSource = FlowBuilders.wrap(CatchingFlow(stage, retry, null, 0))
                val errorMapper = ErrorMapper(3, null)
                val caught = CatchFlow(guarded, errorMapper, null)
                val cold = ColdFlow(caught, 8)
                val distinct = DistinctFlow(cold, 0)
                val pairCombiner = PairCombiner(2, 1, null)
                val scanned = ScanFlow(distinct, pairCombiner)
                val startHandler = StartHandler(3, 0, null)
                val sharedState = FlowOps.shareAsState(OnStartFlow(scanned, startHandler), detailScope, SharingStart.DEFAULT, 1)
                val detailBlock = DetailBlock(detail, model, null, 20)
                val detailSource = ColdFlow(detailBlock, 8)
                val headerCombiner = HeaderCombiner(detail, model, header, sharedState, null)
                // Step 2 is set before combine, so a resume after it only checks the result and
                // returns Unit. No local is needed afterwards, which is why firstArg is nulled.
                firstArg = null
                this.step = 2
                FlowOps.checkActive(collector)
                val sources = arrayOf<FlowSource>(detailSource, updates)
                val emptyFactory = ArrayFactory.EMPTY
                // Both sources, the detail block and the updates, are combined into the collector
                // through a RetryHandler that wraps the HeaderCombiner. The detail, model, header
                // and shared state given to it are fixed for the life of this collection.
                var combined = Combiner.combine(this, collector, RetryHandler(headerCombiner, null, 4), emptyFactory, sources)
                if (combined != suspended) {
                    combined = Unit
                }
                if ((if (combined != suspended) Unit else combined) == suspended) {
                    return suspended
                }
                return Unit
            }
            4 -> {
                // Block 4 refreshes every LastsWidget. It asks WidgetManager for the widget ids,
                // then calls update for each id in turn and waits for each update before starting
                // the next.
                var context = fourthArg as Context
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                val receiver: LastsWidgetReceiver
                val widgetIds: Iterator<*>
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // A resume at step 2 restores the receiver, context and iterator saved
                        // before the suspended update. The loop then continues with the next id
                        // instead of starting over.
                        widgetIds = thirdArg as Iterator<*>
                        context = secondArg as Context
                        receiver = firstArg as LastsWidgetReceiver
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ResultSupport.throwOnFailure(result)
                        val loaded = result
                        // A resume at step 1 brings the id list as the result. It is handled the
                        // same way as a list returned directly from getIdsFor.
                        receiver = fifthArg as LastsWidgetReceiver
                        widgetIds = (loaded as List<*>).iterator()
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val manager = WidgetManager(context)
                    this.step = 1
                    val loaded = manager.getIdsFor(LastsWidget::class.java, this)
                    if (loaded == suspended) {
                        return suspended
                    }
                    receiver = fifthArg as LastsWidgetReceiver
                    widgetIds = (loaded as List<*>).iterator()
                }
                var widgetId: WidgetId
                var widget: LastsWidget
                // The loop returns Unit once the iterator is exhausted, including right away when
                // there are no ids. It returns COROUTINE_SUSPENDED as soon as one update suspends.
                do {
                    if (!widgetIds.hasNext()) {
                        return Unit
                    }
                    widgetId = widgetIds.next() as WidgetId
                    widget = LastsWidget()
                    firstArg = receiver
                    secondArg = context
                    thirdArg = widgetIds
                    this.step = 2
                } while (widget.update(context, widgetId, this) != suspended)
                return suspended
            }
            5 -> {
                // Block 5 watches a scroll snapshot built from the scroll state, selection and
                // controller. Null snapshots are dropped and repeats are filtered with
                // KeySelectors.byValue, and each remaining value is handed to a ScrollCollector
                // together with the two mutable states.
                val controller = thirdArg as ListController
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scrollState = firstArg as ListScrollState
                    val selection = secondArg as StateRef
                    val source = FlowOps.distinctWith(
                        FlowOps.skipNulls(androidx.compose.runtime.d.m(ScrollSnapshot(scrollState, selection, controller, 15))),
                        KeySelectors.byValue
                    )
                    val firstState = fourthArg as MutableStateRef
                    val secondState = fifthArg as MutableStateRef
                    val collector = ScrollCollector(controller, firstState, secondState, null, 3)
                    this.step = 1
                    if (FlowOps.collectEach(source, collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                // Blocks 6 and 7 differ only in the host type and the EventCollector variant. Each
                // collects the view model's uiEvents through LifecycleFlows.whileAtLeast with
                // LifecycleStage.STARTED, and a resume only checks the result and returns Unit.
                val host = firstArg as MainScreenHost
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val events = LifecycleFlows.whileAtLeast(host.viewModel().uiEvents, secondArg as LifecycleRef, LifecycleStage.STARTED)
                    val selection = thirdArg as StateRef
                    val scope = fourthArg as CoroutineScope2
                    val handler = fifthArg as EventHandler
                    val collector = EventCollector(2, host, selection, scope, handler)
                    this.step = 1
                    if (events.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                val host = firstArg as SubScreenHost
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val events = LifecycleFlows.whileAtLeast(host.viewModel().uiEvents, secondArg as LifecycleRef, LifecycleStage.STARTED)
                    val selection = thirdArg as StateRef
                    val scope = fourthArg as CoroutineScope2
                    val handler = fifthArg as EventHandler
                    val collector = EventCollector(3, host, selection, scope, handler)
                    this.step = 1
                    if (events.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            8 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    // Block 8 collects the lazily provided flow gated on the STARTED stage. Each
                    // value goes to a StateCollector that updates the tab state, the mutable
                    // selection and the integer position.
                    val events = LifecycleFlows.whileAtLeast((firstArg as LazyFlowRef).value, secondArg as LifecycleRef, LifecycleStage.STARTED)
                    val tabState = thirdArg as TabState
                    val selection = fourthArg as MutableStateRef
                    val position = fifthArg as IntStateRef
                    val collector = StateCollector(tabState, selection, position)
                    this.step = 1
                    if (events.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            9 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    // Block 9 collects the detail host's events gated on the STARTED stage. A
                    // StateCollector forwards them to the actions with the scope and handler.
                    val events = LifecycleFlows.whileAtLeast((firstArg as DetailScreenHost).events, secondArg as LifecycleRef, LifecycleStage.STARTED)
                    val actions = thirdArg as DetailActions
                    val scope = fourthArg as CoroutineScope2
                    val handler = fifthArg as EventHandler
                    val collector = StateCollector(actions, scope, handler, 7)
                    this.step = 1
                    if (events.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            10 -> {
                // Block 10 loads related clips. It puts the loading marker into the clip list,
                // fetches the first page, stores the page's cursor, sets whether more pages exist
                // and replaces the list with cards built from the page. A failed fetch goes
                // straight to the warning at the end.
                var model = fourthArg as RelatedContentsModel
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                var outcome: Any? = null
                // Each nested run block marks a resume point. A return to a label continues after
                // that block, which is how resumes at steps 2, 3 and 4 skip work already done
                // before the suspension.
                run l2@{
                    lateinit var page: ClipPage
                    run l3@{
                        run l4@{
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label == 4) {
                                                outcome = firstArg
                                                ResultSupport.throwOnFailure(result)
                                                return@l2
                                            }
                                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                        page = thirdArg as ClipPage
                                        model = secondArg as RelatedContentsModel
                                        outcome = firstArg
                                        ResultSupport.throwOnFailure(result)
                                        return@l3
                                    }
                                    ResultSupport.throwOnFailure(result)
                                    // A resume at step 2 delivers fetchClips' value in a
                                    // ResultBox, unwrapped here. When fetchClips returns without
                                    // suspending, its value is used directly.
                                    outcome = (result as ResultBox).value
                                    return@l4
                                }
                                ResultSupport.throwOnFailure(result)
                            } else {
                                ResultSupport.throwOnFailure(result)
                                val clipItems = model.clipItems
                                this.step = 1
                                clipItems.assign(LoadingMarker.LOADING)
                            }
                            val repository = model.clipRepository
                            val contentId = fifthArg as String
                            this.step = 2
                            // The content id is passed together with the fixed arguments 1, 20 and
                            // an empty string.
                            outcome = repository.fetchClips(1, 20, this, contentId, "")
                            if (outcome == suspended) {
                                return suspended
                            }
                        }
                        if (outcome is ResultFailure) {
                            return@l2
                        }
                        page = outcome as ClipPage
                        val cursor = page.nextCursor
                        model.clipCursor = cursor
                        val hasMore = model.hasMoreClips
                        // Example: a cursor of null or only spaces such as "  " gives false, while
                        // any cursor with a visible character such as "c2" gives true.
                        val more: Boolean = !(cursor == null || TextChecks.isBlank(cursor))
                        // The outcome, model and page are saved in the slots before step 3 so that
                        // a resume at step 3 can restore them and go on to build the cards.
                        firstArg = outcome
                        secondArg = model
                        thirdArg = page
                        this.step = 3
                        hasMore.updateState(null, more)
                    }
                    val clips = page.clips
                    val size = CollectionSizes.sizeOrDefault(clips, 10)
                    val cards = ArrayList<Any?>(size)
                    // Each clip becomes a ClipCard with its id, title, thumbnail URL, duration and
                    // availability, in page order. The list is presized with sizeOrDefault and a
                    // default of 10.
                    for (clip in clips) {
                        val item = clip as ClipItem
                        cards.add(ClipCard(item.id, item.title, item.thumbnailUrl, item.duration, item.isAvailable))
                    }
                    val clipItems = model.clipItems
                    firstArg = outcome
                    secondArg = null
                    thirdArg = null
                    this.step = 4
                    clipItems.updateState(null, cards)
                }
                // The warning is written only when exceptionOf returns an error for the outcome.
                // After a successful load nothing is logged.
                val error = ResultBox.exceptionOf(outcome)
                if (error != null) {
                    Logs.warn("loadRelatedContents: clip error - ", error.message, 0, 2, null)
                }
                return Unit
            }
            11 -> {
                // Block 11 follows block 10 step for step for shorts. It uses its own cursor,
                // more-pages state and list, and builds ShortsCard entries with id, title,
                // thumbnail URL and link URL.
                var model = fourthArg as RelatedContentsModel
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                var outcome: Any? = null
                run l5@{
                    run l6@{
                        lateinit var page: ShortsPage
                        run l7@{
                            run l8@{
                                if (label != 0) {
                                    if (label != 1) {
                                        if (label != 2) {
                                            if (label != 3) {
                                                if (label == 4) {
                                                    outcome = firstArg
                                                    ResultSupport.throwOnFailure(result)
                                                    return@l6
                                                }
                                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                                return null
                                            }
                                            page = thirdArg as ShortsPage
                                            model = secondArg as RelatedContentsModel
                                            outcome = firstArg
                                            ResultSupport.throwOnFailure(result)
                                            return@l7
                                        }
                                        ResultSupport.throwOnFailure(result)
                                        outcome = (result as ResultBox).value
                                        return@l8
                                    }
                                    ResultSupport.throwOnFailure(result)
                                } else {
                                    ResultSupport.throwOnFailure(result)
                                    val shortsItems = model.shortsItems
                                    this.step = 1
                                    shortsItems.assign(LoadingMarker.LOADING)
                                }
                                val repository = model.shortsRepository
                                val contentId = fifthArg as String
                                this.step = 2
                                outcome = repository.fetchShorts(1, 20, this, contentId)
                                if (outcome == suspended) {
                                    return suspended
                                }
                            }
                            if (outcome is ResultFailure) {
                                return@l5
                            }
                            page = outcome as ShortsPage
                            val cursor = page.nextCursor
                            model.shortsCursor = cursor
                            val hasMore = model.hasMoreShorts
                            val more: Boolean = !(cursor == null || TextChecks.isBlank(cursor))
                            firstArg = outcome
                            secondArg = model
                            thirdArg = page
                            this.step = 3
                            hasMore.updateState(null, more)
                        }
                        val shorts = page.items
                        val size = CollectionSizes.sizeOrDefault(shorts, 10)
                        val cards = ArrayList<Any?>(size)
                        for (entry in shorts) {
                            val item = entry as ShortsItem
                            cards.add(ShortsCard(item.id, item.title, item.thumbnailUrl, item.linkUrl))
                        }
                        val shortsItems = model.shortsItems
                        firstArg = outcome
                        secondArg = null
                        thirdArg = null
                        this.step = 4
                        shortsItems.updateState(null, cards)
                    }
                }
                val error = ResultBox.exceptionOf(outcome)
                if (error != null) {
                    Logs.warn("loadRelatedContents: shorts error - ", error.message, 0, 2, null)
                }
                return Unit
            }
            12 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                var outcome: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        throw Helpers.unexpectedCompletion(result)
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultSupport.throwOnFailure(result)
                    // Block 12 collects the UI state into an EventCollector that writes four
                    // mutable states. Entry always reports suspension. A resume at step 1, meaning
                    // collection returned, is turned into an error by
                    // Helpers.unexpectedCompletion.
                    val uiState = (firstArg as UiStateStore).state
                    val first = secondArg as MutableStateRef
                    val second = thirdArg as MutableStateRef
                    val third = fourthArg as MutableStateRef
                    val fourth = fifthArg as MutableStateRef
                    val collector = EventCollector(4, first, second, third, fourth)
                    this.step = 1
                    uiState.collect(collector, this)
                    outcome = suspended
                }
                return outcome
            }
            13 -> {
                // Block 13 saves an option the UI has already switched to. requested is the new
                // value and fifthArg holds the value to fall back to.
                val requested = fourthArg as OptionValue
                val model = firstArg as OptionModel
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    outcome = (result as ResultBox).value
                } else {
                    ResultSupport.throwOnFailure(result)
                    val repository = model.repository
                    val key = secondArg as String
                    val optionScope = thirdArg as OptionScope
                    this.step = 1
                    outcome = repository.save(key, optionScope, requested, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // Example: the user switches from A to B and saving B fails. If selectedOption
                // still holds that same B instance, it reverts to A. If the user picked C in the
                // meantime, the identity check fails and C is kept.
                val previous = fifthArg as OptionValue
                // Restore the previous choice when saving failed and nothing else changed it meanwhile.
                if (ResultBox.exceptionOf(outcome) != null && model.selectedOption.value === requested) {
                    model.selectedOption.assign(previous)
                }
                return Unit
            }
            14 -> {
                // Block 14 runs a one-time purchase. It first asks the key source for a purchase
                // key and suspends if needed, then branches on whether the key request succeeded.
                val callback = fifthArg as PurchaseCallback
                val request = fourthArg as PurchaseRequest
                val billing = secondArg as GoogleInAppViewModel
                val keySource = firstArg as PurchaseKeySource
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    outcome = (result as ResultBox).value
                } else {
                    ResultSupport.throwOnFailure(result)
                    this.step = 1
                    outcome = keySource.requestPurchaseKey(this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // The outcome becomes PurchaseReady when exceptionOf finds no error and
                // PurchaseFailed otherwise. The cast to String assumes a successful outcome is the
                // key itself.
                val error = ResultBox.exceptionOf(outcome)
                val purchaseState: Any
                if (error == null) {
                    val key = outcome as String
                    purchaseState = PurchaseReady(key)
                } else {
                    purchaseState = PurchaseFailed(error)
                }
                if (purchaseState is PurchaseReady) {
                    // With a key, the billing flow is launched on the activity in thirdArg with
                    // the request's product type, and endPurchase is not called on this path.
                    billing.launchOneTimeBillingFlow(thirdArg as AppCompatActivity, purchaseState.key, request.productType)
                } else if (purchaseState is PurchaseFailed) {
                    val failure = purchaseState.error
                    // On failure the error is recorded with Crashlytics, the web interface
                    // receives an empty InAppPurchaseResultInfo, and endPurchase runs with the key
                    // source, billing model and callback.
                    FirebaseCrashlytics.getInstance().recordException(failure)
                    request.webInterface.onRequestInAppPurchase(InAppPurchaseResultInfo())
                    StateBridge.endPurchase(keySource, billing, callback)
                } else {
                    if (purchaseState != PurchaseCancelled.INSTANCE) {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                    StateBridge.endPurchase(keySource, billing, callback)
                }
                return Unit
            }
            15 -> {
                var outcome: Any? = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    // Block 15 renders the scene layers through a LayerRenderer built with the
                    // target, options and cache. The bitmap is reduced to a present-or-absent
                    // flag. The render result is returned, or COROUTINE_SUSPENDED while render is
                    // pending.
                    val target = firstArg as RenderTarget
                    val layers = (secondArg as SceneModel).layers
                    val options = thirdArg as RenderOptions
                    val cache = fourthArg as RenderCache
                    val hasBitmap = (fifthArg as Bitmap?) != null
                    val renderer = LayerRenderer(target, layers, 0, target, options, cache, hasBitmap)
                    this.step = 1
                    val rendered = renderer.render(target, this)
                    if (rendered != outcome) {
                        outcome = rendered
                    }
                }
                return outcome
            }
            16 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                val job: JobHandle
                val disposer: Disposer
                var failure: Throwable? = null
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                    // Block 16 runs the recomposer. It claims the recomposer for this coroutine's
                    // job, registers a snapshot apply observer and adds its info to the running
                    // set, releases scoped entries in known compositions, and runs the
                    // RecomposeLoop. When the loop ends it undoes the registrations and rethrows
                    // any failure.
                    job = Jobs.jobOf((firstArg as CoroutineScope2).coroutineContext)
                    val recomposer = thirdArg as RecomposerEngine
                    // The checks run under stateLock in this order: a stored close cause is
                    // rethrown, a phase at or before ShuttingDown is rejected, and an existing
                    // runner job is rejected. Only one job can own the recomposer at a time.
                    synchronized(recomposer.stateLock) {
                        val cause = recomposer.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((recomposer.phase.value as RecomposerPhase).compareTo(RecomposerPhase.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        if (recomposer.deriveState() != null) {
                            ComposeErrors.runtimeError("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val applyObserver = ApplyObserver(thirdArg as RecomposerEngine, 19)
                    SnapshotGlobals.advance(SnapshotGlobals.globalSnapshot)
                    // The observer list is replaced with a new list under SnapshotGlobals.lock
                    // rather than changed in place.
                    synchronized(SnapshotGlobals.lock) {
                        SnapshotGlobals.applyObservers = ListOps.plus(SnapshotGlobals.applyObservers, applyObserver)
                    }
                    disposer = Disposer(applyObserver, 5)
                    val info = (thirdArg as RecomposerEngine).info
                    var running: StateFlowCell
                    var current: PersistentGroup
                    var updated: PersistentGroup
                    // Adds info to the shared set without a lock. The loop reads the group, builds
                    // one with info added, and retries if compare-and-set fails because another
                    // thread changed it. When adding returns the same instance, the loop stops
                    // without writing.
                    do {
                        running = RecomposerEngine.runningRecomposers
                        current = running.value as PersistentGroup
                        updated = current.adding(info)
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    try {
                        val owner = thirdArg as RecomposerEngine
                        val compositions: List<*> = synchronized(owner.stateLock) {
                            owner.knownCompositions()
                        }
                        val size = compositions.size
                        // Walks every slot of each known composition's table and releases each
                        // ScopedEntry from its owner. Entries without an owner are skipped.
                        for (index in 0 until size) {
                            for (slot in (compositions[index] as TrackedCompositionImpl).table.slots) {
                                val entry: ScopedEntry? = if (slot is ScopedEntry) slot else null
                                if (entry != null) {
                                    val scopeOwner = entry.owner
                                    if (scopeOwner != null) {
                                        scopeOwner.release(entry, null)
                                    }
                                }
                            }
                        }
                        val block = fourthArg as RecomposeBlock
                        val frames = fifthArg as FrameSource
                        val loop = RecomposeLoop(block, frames, null, 8)
                        // The job and disposer are saved before step 1 so that the cleanup after a
                        // resume can undo the same registrations.
                        firstArg = job
                        secondArg = disposer
                        this.step = 1
                        if (CoroutineLauncher.runScoped(loop, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // A failure while starting or running the loop is held here and rethrown
                        // only after the cleanup below has run.
                        failure = e
                    }
                } else {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    disposer = secondArg as Disposer
                    job = firstArg as JobHandle
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs in this order: dispose the apply observer, clear runnerJob only if
                // it is still this job so a newer runner is left alone, then remove info with the
                // same retry loop used for the add.
                disposer.dispose()
                val recomposer = thirdArg as RecomposerEngine
                synchronized(recomposer.stateLock) {
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    if (recomposer.deriveState() != null) {
                        ComposeErrors.runtimeError("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val info = (thirdArg as RecomposerEngine).info
                var running: StateFlowCell
                var current: PersistentGroup
                var updated: PersistentGroup
                do {
                    running = RecomposerEngine.runningRecomposers
                    current = running.value as PersistentGroup
                    updated = current.removing(info)
                } while (current !== updated && !running.compareAndSet(current, updated))
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Block 17 moves the seekable transition to the target state in firstArg. The full
            // state machine is in resumeSetValue.
            17 -> return resumeSetValue(result)
            18 -> {
                // Block 18 scrolls the list to the row of the item whose id matches fifthArg. It
                // does so only while phase holds ScrollRequested and the item has a non-negative
                // order, and afterwards it marks the request handled.
                val phase = secondArg as MutableStateRef
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                var offset = 2
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                    val items = firstArg as List<*>
                    val id = fifthArg as String
                    val selected = items.firstOrNull { (it as ListItem).id == id } as ListItem?
                    if (selected == null) {
                        return Unit
                    }
                    val order = selected.order
                    if (order < 0) {
                        return Unit
                    }
                    if (phase.value != ScrollRequested.INSTANCE) {
                        return Unit
                    }
                    // Example: order 12 with a non-empty thirdArg gives base 2 and offset 2, so
                    // index 4. Since 4 > 3 the list animates to item 4. Order 7 gives index 3,
                    // which is not above 3, so no scroll happens but the request is still marked
                    // handled.
                    val base = order / 5
                    if ((thirdArg as List<*>).isEmpty()) {
                        offset = 1
                    }
                    val index = base + offset
                    if (index > offset + 1) {
                        val scrollState = fourthArg as ListScrollState
                        this.step = 1
                        if (scrollState.animateScrollToItem(index, 0, this) == suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                }
                // Reached after a scroll, after a skipped scroll or after a resume. Only the early
                // returns above leave ScrollRequested in place.
                phase.value = ScrollHandled.INSTANCE
                return Unit
            }
            19 -> return resumeScrollToItem(result)
            20 -> {
                // Block 20 never suspends. When enabled, it sends a SurfaceRequest for the current
                // surface with the item's media and the index kept in step, then a PlaybackLog.
                // The callbacks are read from their state refs at run time, so the latest ones are
                // used.
                val item = secondArg as PlaybackItem
                ResultSupport.throwOnFailure(result)
                val enabled: StateRef = thirdArg as MutableStateRef
                if (enabled.value as Boolean) {
                    val surfaceCallback = (fourthArg as MutableStateRef).value as Function1<Any?, Any?>
                    val surface = (firstArg as MutableStateRef).value as SurfaceView?
                    val media = item.media
                    val index = this.step
                    surfaceCallback.invoke(SurfaceRequest(surface, media, index, true, false))
                    val logCallback = (fifthArg as MutableStateRef).value as Function1<Any?, Any?>
                    val contentId = item.media.contentId
                    // A missing content id is logged as an empty string rather than skipping the
                    // log.
                    val id = if (contentId == null) "" else contentId
                    val programId = item.programId
                    val position = this.step
                    logCallback.invoke(PlaybackLog(id, programId, position))
                }
                return Unit
            }
            // Block 21 deletes a lasts entry and refreshes the special sections, as described in
            // resumeDeleteLasts.
            21 -> return resumeDeleteLasts(result)
            // Block 22 sends an ad impression once and records the sent id.
            22 -> return resumeSendAdImpression(result)
            // Blocks 23 and 24 emit into a FlowSink: the first after a load completes, the second
            // each time a snapshot-read value changes.
            23 -> return resumeRunAndEmit(result)
            24 -> return resumeEmitOnChange(result)
            // Blocks 25 and 26 load highlight clips and score-scene bands into their view models,
            // with loading flags and message events.
            25 -> return resumeFetchHighlight(result)
            26 -> return resumeFetchScoreScene(result)
            // Blocks 27 and 28 start gesture handling in the input scope with a GestureBlock.
            // Block 28 also creates its own InputTracker.
            27 -> return resumeRunGestures(result)
            28 -> return resumeRunTrackedGestures(result)
            else -> {
                var outcome: Any? = SuspendState.COROUTINE_SUSPENDED
                val label = this.step
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    // The default body wraps the scope, producer source, outer scope, body and
                    // atomic reference in a ProducerScopeImpl. It then runs the body from
                    // secondArg with that scope as receiver and returns the body's result, or
                    // COROUTINE_SUSPENDED.
                    val scope = firstArg as CoroutineScope2
                    val source = thirdArg as ProducerSource
                    val outerScope = fourthArg as CoroutineScope2
                    val body = secondArg as Function2<*, *, *>
                    val reference = fifthArg as AtomicReference<*>
                    val producerScope = ProducerScopeImpl(scope, source, outerScope, body, reference)
                    val block = secondArg as Function2<Any?, Any?, Any?>
                    this.step = 1
                    val produced = block.invoke(producerScope, this)
                    if (produced != outcome) {
                        outcome = produced
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Moves a seekable transition to targetState. It first resets the transition when the target
     * changed, then briefly takes the state's mutex to read the locked target. If that differs it
     * waits for a frame, settles, sets up a seek animation from the current fraction when needed
     * and animates. It finally commits targetState, resets the fraction and completes. Resumes at
     * steps 2 to 5 jump to the code after the call they waited on.
     */
    private fun resumeSetValue(result: Any?): Any? {
        val transition = fifthArg as TransitionHandle
        val targetState = firstArg
        val state = fourthArg as SeekableState
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.step
        run l1@{
            run l2@{
                run l3@{
                    val owner: SeekableState
                    val mutex: StateMutex
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    if (label != 4) {
                                        if (label == 5) {
                                            ResultSupport.throwOnFailure(result)
                                            return Unit
                                        }
                                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                        return null
                                    }
                                    ResultSupport.throwOnFailure(result)
                                    return@l1
                                }
                                ResultSupport.throwOnFailure(result)
                                return@l2
                            }
                            ResultSupport.throwOnFailure(result)
                            return@l3
                        }
                        owner = thirdArg as SeekableState
                        mutex = secondArg as StateMutex
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ResultSupport.throwOnFailure(result)
                        // Only a new target resets anything. The old target becomes the current
                        // state and the fraction and play time restart at 0, so the animation runs
                        // from the old target to the new one.
                        val current = (state.targetStateCell as SnapshotStateCell).value
                        if (targetState != current) {
                            SeekableState.clearPendingAnimation(state)
                            state.setFraction(0.0f)
                            transition.updateTarget(targetState)
                            transition.setPlayTimeNanos(0L)
                            state.setCurrentState(current)
                            (state.targetStateCell as SnapshotStateCell).value = targetState
                        }
                        // The mutex and owner are saved in secondArg and thirdArg so that a resume
                        // at step 1 can read the locked target and unlock the same mutex.
                        mutex = state.mutex
                        this.secondArg = mutex
                        this.thirdArg = state
                        this.step = 1
                        if (mutex.lock(this) == suspended) {
                            return suspended
                        }
                        owner = state
                    }
                    // The finally unlocks even if reading lockedTarget throws, so the mutex is
                    // never left held by this body.
                    val lockedTarget = try {
                        owner.lockedTarget
                    } finally {
                        mutex.unlock(null)
                    }
                    // When the locked target already equals targetState, the frame wait is skipped
                    // and the body goes straight to settle.
                    if (targetState == lockedTarget) {
                        return@l3
                    }
                    this.secondArg = null
                    this.thirdArg = null
                    this.step = 2
                    // A lastFrameNanos of Long.MIN_VALUE is treated as having no frame yet, so the
                    // state's frameAction runs through the context's frame clock. Otherwise the
                    // body simply waits for the next frame.
                    var frameResult: Any?
                    if (state.lastFrameNanos == Long.MIN_VALUE) {
                        val frameAction = state.frameAction
                        frameResult = FrameClocks.of(context).withFrame(frameAction, this)
                        if (frameResult != suspended) {
                            frameResult = Unit
                        }
                    } else {
                        frameResult = state.awaitNextFrame(this)
                        if (frameResult != suspended) {
                            frameResult = Unit
                        }
                    }
                    if (frameResult == suspended) {
                        return suspended
                    }
                }
                // A resume at step 3 continues right after settle, at the check below.
                this.step = 3
                if (SeekableState.settle(state, this) == suspended) {
                    return suspended
                }
            }
            val currentStateRef = state.currentStateRef
            val fraction = state.fraction
            // When settling already reached targetState there is nothing to animate, and the body
            // ends without committing or completing the transition.
            if ((currentStateRef as SnapshotStateCell).value == targetState) {
                return Unit
            }
            // A seek animation is prepared only while the fraction is below 1. An existing seek
            // without an animationSpec is kept unchanged.
            if (fraction.floatValue() < 1.0f) {
                var seek = state.seekAnimation
                if (seek == null || null != seek.animationSpec) {
                    val spec: VectorSpec?
                    if (seek != null) {
                        spec = seek.animationSpec
                    } else {
                        spec = null
                    }
                    // The starting velocity uses, in order, the spec's velocity at the current
                    // play time, a rate derived from the duration, or
                    // SeekableState.initialVelocity.
                    var velocity = SeekableState.initialVelocity
                    if (spec != null) {
                        val playTime = seek!!.playTimeNanos
                        val startVector = seek.startVector
                        val lastVelocity = seek.velocity
                        val fallback = if (lastVelocity == null) velocity else lastVelocity
                        velocity = spec.velocityAt(playTime, startVector, SeekableState.targetVector, fallback) as Vector1
                    } else if (seek != null && seek.playTimeNanos != 0L) {
                        // Example: a play time that is not 0 and a durationNanos of 500000000 give
                        // 0.5 seconds, so the velocity is 2 fractions per second. A duration of
                        // Long.MIN_VALUE falls back to the state's total duration, and a zero or
                        // negative time keeps the initial velocity.
                        val duration = seek.durationNanos
                        val seconds = (if (duration == Long.MIN_VALUE) state.totalDurationNanos else duration) / 1.0E9f
                        if (!(seconds <= 0.0f)) {
                            velocity = Vector1(1.0f / seconds)
                        }
                    }
                    // A fresh SeekAnimation is created only when none exists. Otherwise the
                    // existing one is reset and reused.
                    if (seek == null) {
                        seek = SeekAnimation()
                    }
                    val startVector = seek.startVector
                    seek.animationSpec = null
                    seek.isComplete = false
                    seek.startFraction = fraction.floatValue()
                    startVector.set(0, fraction.floatValue())
                    val duration = state.totalDurationNanos
                    seek.durationNanos = duration
                    seek.playTimeNanos = 0L
                    seek.velocity = velocity
                    // Example: fraction 0.25 with a total of 400000000 ns leaves 0.75 × 400000000
                    // = 300000000 ns remaining.
                    seek.remainingNanos = Rounding.roundToLong((1.0 - fraction.floatValue()) * duration)
                    state.seekAnimation = seek
                }
            }
            this.secondArg = null
            this.thirdArg = null
            this.step = 4
            if (SeekableState.animateToTarget(state, this) == suspended) {
                return suspended
            }
        }
        // Reached after animateToTarget, or on a resume at step 4. The target becomes the current
        // state, the fraction returns to 0 and completeTransition runs as step 5.
        state.setCurrentState(targetState)
        state.setFraction(0.0f)
        transition.onAnimationEnd()
        this.step = 5
        if (SeekableState.completeTransition(state, this) == suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Scrolls the list according to mode. Mode 0 finds the item with the id in fifthArg and goes
     * either to the top or to its computed row, mode 1 always goes to the top, and other modes do
     * nothing. Resumes at steps 1 to 3 only check the result.
     */
    private fun resumeScrollToItem(result: Any?): Any? {
        val scrollState = fourthArg as ListScrollState
        val items = secondArg as List<*>
        val mode = firstArg as IntStateRef
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.step
        if (label == 0) {
            ResultSupport.throwOnFailure(result)
            if (mode.intValue() == 0) {
                val id = fifthArg as String
                val selected = items.firstOrNull { (it as ListItem).id == id } as ListItem?
                if (selected == null) {
                    return Unit
                }
                // Example: order 12 with a non-empty thirdArg gives 12 / 5 = 2 plus offset 2, so
                // index 4. With an empty thirdArg the offset is 1 and the index is 3.
                val base = selected.order / 5
                val offset: Int
                if (!(thirdArg as List<*>).isEmpty()) {
                    offset = 2
                } else {
                    offset = 1
                }
                val index = base + offset
                // If any item has order 0, the list jumps to the top instead of the computed
                // index. Without one, it scrolls only when the index is above offset + 1, for
                // example 4 > 3.
                val firstItem = items.firstOrNull { (it as ListItem).order == 0 }
                if (firstItem != null) {
                    this.step = 1
                    if (scrollState.scrollToItem(0, 0, this) == suspended) {
                        return suspended
                    }
                } else if (index > offset + 1) {
                    this.step = 2
                    if (scrollState.scrollToItem(index, 0, this) == suspended) {
                        return suspended
                    }
                }
            } else if (mode.intValue() == 1) {
                // Mode 1 ignores the id and always scrolls to item 0.
                this.step = 3
                if (scrollState.scrollToItem(0, 0, this) == suspended) {
                    return suspended
                }
            }
        } else {
            if (label != 1 && label != 2 && label != 3) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(result)
        }
        return Unit
    }

    /**
     * Deletes the lasts entry with id fourthArg through the repository. On success it removes
     * every content with id fifthArg from the LastsSection, publishes the new section list and
     * emits a refresh event. When the result reports an error, that error is logged.
     */
    private fun resumeDeleteLasts(result: Any?): Any? {
        var viewModel = thirdArg as ShortDramaSpecialViewModel
        val sections = viewModel.sections
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.step
        var outcome: Any? = null
        run l1@{
            run l2@{
                run l3@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label == 3) {
                                    outcome = firstArg
                                    ResultSupport.throwOnFailure(result)
                                    return@l2
                                }
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            viewModel = secondArg as ShortDramaSpecialViewModel
                            outcome = firstArg
                            ResultSupport.throwOnFailure(result)
                            return@l3
                        }
                        ResultSupport.throwOnFailure(result)
                        // A resume at step 1 delivers deleteLasts' value in a ResultBox, unwrapped
                        // here.
                        outcome = (result as ResultBox).value
                    } else {
                        ResultSupport.throwOnFailure(result)
                        val repository = viewModel.lastsRepository
                        val contentId = fourthArg as String
                        this.step = 1
                        outcome = repository.deleteLasts(contentId, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    val removedId = fifthArg as String
                    // A failed delete skips the section update and the refresh and goes straight
                    // to the error log.
                    if (outcome !is ResultFailure) {
                        val current = sections.value as List<*>
                        // Only the first LastsSection supplies the contents to filter. When the
                        // list has no LastsSection, nothing is updated and no refresh is emitted.
                        val lastsSection = current.firstOrNull { (it as SpecialSection) is LastsSection } as? LastsSection
                        if (lastsSection != null) {
                            val remaining = ArrayList<Any?>()
                            for (content in lastsSection.contents) {
                                if ((content as LastsContent).id != removedId) {
                                    remaining.add(content)
                                }
                            }
                            val updatedSection = LastsSection(lastsSection.labels, lastsSection.title, lastsSection.moreLink, remaining)
                            val updated = ArrayList<Any?>(CollectionSizes.sizeOrDefault(current, 10))
                            // Every LastsSection entry is replaced with the filtered section,
                            // while other sections keep their position. Example: [A, Lasts(x, y),
                            // B] with removedId x becomes [A, Lasts(y), B].
                            for (entry in current) {
                                var section = entry as SpecialSection
                                if (section is LastsSection) {
                                    section = updatedSection
                                }
                                updated.add(section)
                            }
                            firstArg = outcome
                            secondArg = viewModel
                            this.step = 2
                            sections.updateState(null, updated)
                            return@l3
                        }
                    }
                    return@l1
                }
                // Reached only after a section update, or on a resume at step 2. The refresh event
                // is emitted as step 3.
                val refreshEvents = viewModel.refreshEvents
                firstArg = outcome
                secondArg = null
                this.step = 3
                if (refreshEvents.emit(Unit, this) == suspended) {
                    return suspended
                }
            }
        }
        // Logs only when exceptionOf returns an error. After a successful delete the block returns
        // Unit silently.
        val error = ResultBox.exceptionOf(outcome)
        if (error != null) {
            TvingLog.e("ShortDramaSpecialViewModel", Helpers.concat("Failed to delete lasts content: ", error.message))
        }
        return Unit
    }

    /**
     * Sends an ad impression for adId through the shorts API service. On success it adds adId to
     * the view model's sentAdIds and logs success, and on failure it logs the error. Errors from
     * the send never leave this body.
     */
    private fun resumeSendAdImpression(result: Any?): Any? {
        val viewModel = fourthArg as ShortsPlayerViewModel
        val adId = fifthArg as String
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.step
        var outcome: Any? = null
        run l1@{
            var sentId: String? = null
            run l2@{
                if (label == 2) {
                    sentId = secondArg as String
                    outcome = firstArg
                    ResultSupport.throwOnFailure(result)
                    return@l2
                }
                if (label != 0 && label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                }
                // Any throw from the send, including a failed resume at step 1, is caught and
                // wrapped in ResultFailure. The body then only logs it instead of failing.
                outcome = try {
                    if (label != 0) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        val repository = viewModel.adRepository
                        thirdArg = null
                        firstArg = null
                        this.step = 1
                        if ((repository.dataSource.holder.instance as ShortsApiService).sendAdImpressionEvent(adId, this) == suspended) {
                            return suspended
                        }
                    }
                    Unit
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                if (outcome is ResultFailure) {
                    return@l1
                }
                // The new set is built from the current value plus adId and published through
                // updateState as step 2.
                val sentAdIds = viewModel.sentAdIds
                val updated = SetOps.plus(sentAdIds.value as Set<*>, adId)
                thirdArg = null
                firstArg = outcome
                secondArg = adId
                this.step = 2
                sentAdIds.updateState(null, updated)
                sentId = adId
            }
            // Runs after a successful send or on a resume at step 2, where sentId is restored from
            // secondArg.
            TvingLog.d("ShortsPlayer", "sendAdImpressionEvent success " + sentId)
        }
        if (ResultBox.exceptionOf(outcome) != null) {
            TvingLog.d("ShortsPlayer", "sendAdImpressionEvent error " + adId)
        }
        return Unit
    }

    /**
     * Loads data for a request and emits the result. It prepares the coordinator if progress is
     * not active, loads with two adapted sources, applies the payload, resets and awaits progress,
     * and finally emits the LoadResult to the collector. Each suspension point saves the collector
     * and the result for its resume.
     */
    private fun resumeRunAndEmit(result: Any?): Any? {
        val options = fifthArg as LoadOptions
        val coordinator = thirdArg as FlowCoordinator
        val collector = firstArg as FlowSink
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.step
        var current = result
        lateinit var loaded: LoadResult
        run l1@{
            run l2@{
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                if (label == 4) {
                                    ResultSupport.throwOnFailure(result)
                                    return Unit
                                }
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            loaded = secondArg as LoadResult
                            ResultSupport.throwOnFailure(result)
                            return@l1
                        }
                        loaded = secondArg as LoadResult
                        ResultSupport.throwOnFailure(result)
                        return@l2
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    // The preparer runs only when the progress tracker's active flag is false, so
                    // an active load is not prepared again.
                    if (!((coordinator.progress as ProgressTrackerImpl).status.active.value as Boolean)) {
                        (coordinator.preparer as Preparer).prepare()
                    }
                    val loader = coordinator.loader as Loader
                    val request = fourthArg as LoadRequest
                    val first = CallbackAdapter(coordinator.firstSource as PrimarySource, 8)
                    val second = CallbackAdapter(coordinator.secondSource as SecondarySource, 9)
                    firstArg = collector
                    this.step = 1
                    current = loader.load(true, request, options, first, second, this)
                    if (current == suspended) {
                        return suspended
                    }
                }
                loaded = current as LoadResult
                val payload = loaded.payload as LoadPayload
                firstArg = collector
                secondArg = loaded
                this.step = 2
                if (FlowCoordinator.apply(coordinator, payload, options, this) == suspended) {
                    return suspended
                }
            }
            (coordinator.progress as ProgressTrackerImpl).reset()
            val progress = coordinator.progress as ProgressTracker
            firstArg = collector
            secondArg = loaded
            this.step = 3
            if ((progress as ProgressTrackerImpl).await(this) == suspended) {
                return suspended
            }
        }
        // The slots are cleared before the final emit because nothing is needed after it. A resume
        // at step 4 just returns Unit.
        firstArg = null
        secondArg = null
        this.step = 4
        if (collector.emit(loaded, this) == suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Emits a producer's value and then re-emits it whenever it changes. The value is read through
     * a StateBridge with an observer manager, and change notifications arrive on a channel. The
     * first value is always emitted, and each later signal causes a re-read that is emitted only
     * if it differs. If the loop throws, the observer is unregistered and the manager disposed.
     */
    private fun resumeEmitOnChange(result: Any?): Any? {
        val producer = fifthArg as Function0<*>
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.step
        val collector: FlowSink
        val bridge: StateBridge
        val signals: SignalReceiver
        var lastValue: Any?
        if (label != 0) {
            if (label != 1 && label != 2 && label != 3) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On a resume, the last emitted value, the bridge, the signal channel and the
            // collector come back from the slots where they were saved before each suspension.
            lastValue = firstArg
            signals = thirdArg as SignalReceiver
            bridge = secondArg as StateBridge
            collector = fourthArg as FlowSink
        } else {
            ResultSupport.throwOnFailure(result)
            collector = fourthArg as FlowSink
            bridge = StateBridge(0)
            bridge.manager = SnapshotObserverManager()
            val channel = Channels.create(1, 6, null)
            signals = channel
            lastValue = null
        }
        try {
            if (label != 0) {
                ResultSupport.throwOnFailure(result)
            } else {
                // bridge.read is given the signal receiver along with the producer, so reads made
                // through it can lead to a signal on that channel.
                lastValue = bridge.read(signals, producer)
                fourthArg = collector
                secondArg = bridge
                thirdArg = signals
                firstArg = lastValue
                this.step = 1
                if (collector.emit(lastValue, this) == suspended) {
                    return suspended
                }
            }
            // A resume at step 1 (after the first emit) or step 3 (after an emit in the loop)
            // falls through to wait for a signal. A resume at step 2 means a signal already
            // arrived, so it goes straight to re-reading.
            if (label != 2) {
                fourthArg = collector
                secondArg = bridge
                thirdArg = signals
                firstArg = lastValue
                this.step = 2
                if (signals.receive(this) == suspended) {
                    return suspended
                }
            }
            // Each signal re-reads the value and emits it only when it changed.
            do {
                // Example: reads of 1, 1 and 2 emit 1 and then 2. The second read of 1 equals
                // lastValue, so the body only waits for the next signal.
                val value = bridge.read(signals, producer)
                if (value != lastValue) {
                    fourthArg = collector
                    secondArg = bridge
                    thirdArg = signals
                    firstArg = value
                    this.step = 3
                    if (collector.emit(value, this) == suspended) {
                        return suspended
                    }
                    lastValue = value
                }
                fourthArg = collector
                secondArg = bridge
                thirdArg = signals
                firstArg = lastValue
                this.step = 2
            } while (signals.receive(this) != suspended)
            return suspended
        } catch (e: Throwable) {
            // Cleanup unregisters the channel if a manager is still set, then disposes the manager
            // and clears it before rethrowing. A manager that was already cleared is reported
            // through Guard.illegalState.
            val registered = bridge.manager as ObserverManager?
            if (registered != null) {
                registered.unregister(signals)
            }
            val manager = bridge.manager as ObserverManager?
            if (manager == null) {
                Guard.illegalState("Called dispose on a manager that has been disposed of")
            }
            manager!!.dispose()
            bridge.manager = null
            throw e
        }
    }

    /**
     * Loads highlight clips for the clip id. It sets loading to true, fetches, and on success
     * stores the info, emits a loaded event, emits an empty-highlight event if there are no clips,
     * and sets loading to false. On failure it emits a load-error event, sets loading to false and
     * logs the message through the logger.
     */
    private fun resumeFetchHighlight(result: Any?): Any? {
        var viewModel = fourthArg as KboClipHighlightViewModel
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var error: Throwable? = null
        var outcome: Any? = null
        run l1@{
            run l2@{
                run l3@{
                    lateinit var owner: KboClipHighlightViewModel
                    run l4@{
                        lateinit var info: HighlightClipInfo
                        run l5@{
                            run l6@{
                                run l7@{
                                    // Each step restores what the code after its suspension point
                                    // needs from the slots and jumps past the finished work. Step
                                    // 8 only remains for the final log line.
                                    when (step) {
                                        0 -> {
                                            ResultSupport.throwOnFailure(result)
                                            val loading = viewModel.loading
                                            step = 1
                                            loading.updateState(null, true)
                                        }
                                        1 -> ResultSupport.throwOnFailure(result)
                                        2 -> {
                                            ResultSupport.throwOnFailure(result)
                                            outcome = (result as ResultBox).value
                                            return@l7
                                        }
                                        3 -> {
                                            info = thirdArg as HighlightClipInfo
                                            owner = secondArg as KboClipHighlightViewModel
                                            outcome = firstArg
                                            ResultSupport.throwOnFailure(result)
                                            return@l6
                                        }
                                        4 -> {
                                            info = thirdArg as HighlightClipInfo
                                            owner = secondArg as KboClipHighlightViewModel
                                            outcome = firstArg
                                            ResultSupport.throwOnFailure(result)
                                            return@l5
                                        }
                                        5 -> {
                                            owner = secondArg as KboClipHighlightViewModel
                                            outcome = firstArg
                                            ResultSupport.throwOnFailure(result)
                                            return@l4
                                        }
                                        6 -> {
                                            outcome = firstArg
                                            ResultSupport.throwOnFailure(result)
                                            return@l3
                                        }
                                        7 -> {
                                            error = thirdArg as Throwable
                                            viewModel = secondArg as KboClipHighlightViewModel
                                            outcome = firstArg
                                            ResultSupport.throwOnFailure(result)
                                            return@l1
                                        }
                                        8 -> {
                                            val failure = secondArg as Throwable
                                            ResultSupport.throwOnFailure(result)
                                            val message = failure.message
                                            TvingLog.d(
                                                "KboClipHighlightViewModel",
                                                "fetchHighlightClipInfo: " + (if (message == null) "" else message)
                                            )
                                            return Unit
                                        }
                                        else -> {
                                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                    }
                                    val repository = viewModel.repository
                                    val clipId = fifthArg as String
                                    step = 2
                                    outcome = repository.fetchHighlightClips(clipId, this)
                                    if (outcome == suspended) {
                                        return suspended
                                    }
                                }
                                // A failed fetch skips every success update, including clearing
                                // the loading flag, and continues at the error handling below.
                                if (outcome is ResultFailure) {
                                    return@l2
                                }
                                info = outcome as HighlightClipInfo
                                val highlightInfo = viewModel.highlightInfo
                                firstArg = outcome
                                secondArg = viewModel
                                thirdArg = info
                                step = 3
                                highlightInfo.assign(info)
                                owner = viewModel
                            }
                            val loadedEvents = owner.loadedEvents
                            firstArg = outcome
                            secondArg = owner
                            thirdArg = info
                            step = 4
                            if (loadedEvents.emit(Unit, this) == suspended) {
                                return suspended
                            }
                        }
                        // The empty-highlight message is sent after the loaded event, and only
                        // when the clip list is empty.
                        if (info.clips.isEmpty()) {
                            val messageEvents = owner.messageEvents
                            firstArg = outcome
                            secondArg = owner
                            thirdArg = null
                            step = 5
                            if (messageEvents.emit(EmptyHighlightEvent.INSTANCE, this) == suspended) {
                                return suspended
                            }
                        }
                    }
                    // Loading is cleared as step 6 on the success path, and the body then falls
                    // through to the error check, which finds no error.
                    val loading = owner.loading
                    firstArg = outcome
                    secondArg = null
                    thirdArg = null
                    step = 6
                    loading.updateState(null, false)
                }
            }
            // A successful outcome returns Unit here. Otherwise the error is kept in the slots
            // while the load-error event is emitted as step 7.
            error = ResultBox.exceptionOf(outcome)
            if (error == null) {
                return Unit
            }
            val messageEvents = viewModel.messageEvents
            firstArg = outcome
            secondArg = viewModel
            thirdArg = error
            step = 7
            if (messageEvents.emit(LoadErrorEvent.INSTANCE, this) == suspended) {
                return suspended
            }
        }
        // The failure path always clears loading and logs the message, with a null message logged
        // as an empty string.
        val loading = viewModel.loading
        firstArg = outcome
        secondArg = error
        thirdArg = null
        step = 8
        loading.updateState(null, false)
        val message = error!!.message
        TvingLog.d("KboClipHighlightViewModel", "fetchHighlightClipInfo: " + (if (message == null) "" else message))
        return Unit
    }

    /**
     * Loads score-scene bands the same way highlights are loaded, but clears the loading flag
     * before checking for an empty result. Bands are stored in the view model, an empty-scene
     * event follows when there are no bands, and a failure emits a load-error event, clears
     * loading and logs.
     */
    private fun resumeFetchScoreScene(result: Any?): Any? {
        var viewModel = fourthArg as KboScoreSceneViewModel
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var error: Throwable? = null
        var outcome: Any? = null
        run l1@{
            run l2@{
                run l3@{
                    lateinit var scene: ScoreSceneResult
                    lateinit var owner: KboScoreSceneViewModel
                    run l4@{
                        run l5@{
                            run l6@{
                                when (step) {
                                    0 -> {
                                        ResultSupport.throwOnFailure(result)
                                        val loading = viewModel.loading
                                        step = 1
                                        loading.updateState(null, true)
                                    }
                                    1 -> ResultSupport.throwOnFailure(result)
                                    2 -> {
                                        ResultSupport.throwOnFailure(result)
                                        outcome = (result as ResultBox).value
                                        return@l6
                                    }
                                    3 -> {
                                        scene = thirdArg as ScoreSceneResult
                                        owner = secondArg as KboScoreSceneViewModel
                                        outcome = firstArg
                                        ResultSupport.throwOnFailure(result)
                                        return@l5
                                    }
                                    4 -> {
                                        scene = thirdArg as ScoreSceneResult
                                        owner = secondArg as KboScoreSceneViewModel
                                        outcome = firstArg
                                        ResultSupport.throwOnFailure(result)
                                        return@l4
                                    }
                                    5 -> {
                                        outcome = firstArg
                                        ResultSupport.throwOnFailure(result)
                                        return@l3
                                    }
                                    6 -> {
                                        error = thirdArg as Throwable
                                        viewModel = secondArg as KboScoreSceneViewModel
                                        outcome = firstArg
                                        ResultSupport.throwOnFailure(result)
                                        return@l1
                                    }
                                    7 -> {
                                        val failure = secondArg as Throwable
                                        ResultSupport.throwOnFailure(result)
                                        val message = failure.message
                                        TvingLog.d(
                                            "KboScoreSceneViewModel",
                                            "fetchScoreSceneBands: " + (if (message == null) "" else message)
                                        )
                                        return Unit
                                    }
                                    else -> {
                                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                        return null
                                    }
                                }
                                val repository = viewModel.repository
                                val sceneId = fifthArg as String
                                step = 2
                                outcome = repository.fetchScoreSceneBands(sceneId, this)
                                if (outcome == suspended) {
                                    return suspended
                                }
                            }
                            // A failed fetch skips storing bands and clearing loading here. The
                            // failure path below clears loading instead.
                            if (outcome is ResultFailure) {
                                return@l2
                            }
                            scene = outcome as ScoreSceneResult
                            val bands = viewModel.bands
                            val sceneBands = scene.bands
                            firstArg = outcome
                            secondArg = viewModel
                            thirdArg = scene
                            step = 3
                            bands.assign(sceneBands)
                            owner = viewModel
                        }
                        val loading = owner.loading
                        firstArg = outcome
                        secondArg = owner
                        thirdArg = scene
                        step = 4
                        loading.updateState(null, false)
                    }
                    // The empty check comes after loading is cleared as step 4. The empty-scene
                    // event is then emitted as step 5.
                    if (scene.bands.isEmpty()) {
                        val messageEvents = owner.messageEvents
                        firstArg = outcome
                        secondArg = null
                        thirdArg = null
                        step = 5
                        if (messageEvents.emit(EmptyScoreSceneEvent.INSTANCE, this) == suspended) {
                            return suspended
                        }
                    }
                }
            }
            // A successful outcome ends here. A failure keeps the error in thirdArg while the
            // load-error event is emitted as step 6.
            error = ResultBox.exceptionOf(outcome)
            if (error == null) {
                return Unit
            }
            val messageEvents = viewModel.messageEvents
            firstArg = outcome
            secondArg = viewModel
            thirdArg = error
            step = 6
            if (messageEvents.emit(LoadErrorEvent.INSTANCE, this) == suspended) {
                return suspended
            }
        }
        val loading = viewModel.loading
        firstArg = outcome
        secondArg = error
        thirdArg = null
        step = 7
        loading.updateState(null, false)
        val message = error!!.message
        TvingLog.d("KboScoreSceneViewModel", "fetchScoreSceneBands: " + (if (message == null) "" else message))
        return Unit
    }

    /**
     * Starts a GestureBlock built from the scope, input config, callbacks and tracker through
     * ScopeSupport.launchWith in the input scope. The body waits there until the launch call
     * returns, and a resume at step 1 only checks the result.
     */
    private fun resumeRunGestures(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.step
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val scope = firstArg as CoroutineScope2
            val inputScope = secondArg as InputScope
            val block = GestureBlock(scope, thirdArg as InputConfig, fourthArg as InputCallbacks, fifthArg as InputTracker, null)
            this.step = 1
            if (ScopeSupport.launchWith(inputScope, block, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Like resumeRunGestures, but it creates a new InputTracker for the input scope and passes the
     * two functions and the input state to the GestureBlock variant.
     */
    private fun resumeRunTrackedGestures(result: Any?): Any? {
        val inputScope = secondArg as InputScope
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.step
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val scope = firstArg as CoroutineScope2
            val tracker = InputTracker(inputScope)
            val block = GestureBlock(
                scope, tracker, thirdArg as Function1<*, *>, fourthArg as InputState, fifthArg as Function1<*, *>, null, 2
            )
            this.step = 1
            if (ScopeSupport.launchWith(inputScope, block, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
