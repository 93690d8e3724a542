/*
 * Single-argument callback that holds five captured values and a selector, and on invoke casts
 * them back to concrete types and runs the matching branch. The three typed constructors fix the
 * selector at 10, 8 and 2 and assign parameters to fields by name rather than by position. The two
 * generic constructors take the selector from the caller. Because of this, what each slot holds
 * depends on the branch. Branches register disposables, fill input requests, emit list items,
 * track drags, drive seeking, draw a cursor line or save scroll positions. Branches 0, 2 and 3
 * return a disposable and branch 7 returns a Boolean; all others return Unit.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction
import kotlin.jvm.internal.Ref

/** Single-argument callback whose behaviour is chosen by [selector]. */
public class DispatchLambda6 : (Any?) -> Any? {
    /**
     * Any value outside 0 to 11 falls through to the scroll-position branch at the end of invoke.
     */
    val selector: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        first: CoroutineScope2,
        second: SafeCallContinuation,
        fifth: StateHolder<Any?>,
        third: StateHolder<Any?>,
        fourth: (Any?) -> Any?
    ) {
        // The parameters arrive in the order first, second, fifth, third, fourth. Branch 10 reads
        // them back by field name, not by parameter order.
        selector = 10
        this.first = first
        this.second = second
        this.fifth = fifth
        this.third = third
        this.fourth = fourth
    }

    constructor(
        fifth: StateHolder<Any?>,
        first: PlayerController,
        second: PlaybackController,
        third: () -> Any?,
        fourth: () -> Any?
    ) {
        // Branch 8 treats fifth as the seek state holder. It runs third when a SeekPosition
        // arrives and fourth for any other state.
        selector = 8
        this.fifth = fifth
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        first: FloatingLayout,
        second: () -> Any?,
        fourth: FloatingProperties,
        third: String,
        fifth: DirectionMode
    ) {
        // The String goes into third and the properties into fourth, which matches how branch 2
        // casts them.
        selector = 2
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
        this.fifth = fifth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fifth: StateHolder<Any?>,
        fourth: StateHolder<Any?>,
        selector: Int
    ) {
        // Both fourth and fifth are typed as state holders here, which suits branches that read
        // both as StateHolder, such as 3 and 5.
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
        this.fourth = fourth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        selector: Int
    ) {
        // Callers must pass values that match the casts of the chosen branch. A mismatch only
        // shows up as a ClassCastException when invoke runs.
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Every branch casts its fields before doing any work, so a wrongly typed slot fails on entry
     * to the branch. The argument o is cast the same way.
     */
    override fun invoke(o: Any?): Any? {
        when (selector) {
            0 -> {
                val holder = first as LauncherHolder
                val registry = second as ResultRegistry
                val s = third as String
                val contract = fourth as ResultContract
                val r = fifth as StateHolder<Any?>
                val scope = o as DisposableScope
                // The result handler is built over the state holder r. The launcher is stored on
                // holder, and the returned DisposeAction receives that same holder.
                holder.launcher = registry.register(s, contract, ActivityResultHandler(r, 1))
                return DisposeAction(holder, 0)
            }
            1 -> {
                val editorValue = first as EditorValue
                val adapter = second as InputAdapter
                val imeConfig = third as ImeConfig
                val editCallback = fourth as EditCallback
                val function = fifth as (Any?) -> Any?
                val request = o as InputMethodRequest
                // When the adapter has no modifier node, state, focus requester and view settings
                // are set to null. The value, IME config and both callbacks are still copied.
                val a = adapter.textInputModifierNode
                request.value = editorValue
                request.imeConfig = imeConfig
                request.editCallback = editCallback
                request.imeActionCallback = function
                request.state = a?.state
                request.focusRequester = a?.focusRequester
                request.viewSettings = if (a != null) {
                    ClipModifiers.readLocal(a, ConfigKeys.viewSettingsLocal) as ViewSettings
                } else {
                    null
                }
                return Unit
            }
            2 -> {
                val layout = first as FloatingLayout
                val function = second as () -> Any?
                val properties = fourth as FloatingProperties
                val s = third as String
                val direction = fifth as DirectionMode
                val scope = o as DisposableScope
                // The view is added to the window manager before updateParameters runs, so the
                // parameters are applied to a view that is already added.
                layout.windowManager.addView(layout, layout.layoutParams)
                layout.updateParameters(function, properties, s, direction)
                return DisposeAction(layout, 2)
            }
            3 -> {
                val set = second as Set<Any?>
                val set1 = third as Set<Any?>
                val r = fifth as StateHolder<Any?>
                val r1 = fourth as StateHolder<Any?>
                val scope = o as DisposableScope
                // Only the disposable is built here. first is passed on without any cast.
                return SetSelectionDisposable(first, set, set1, r, r1)
            }
            4 -> {
                val list = first as List<Any?>
                val list1 = second as List<Any?>
                val function = third as (Any?) -> Any?
                val scope = fourth as CoroutineScope2
                val scrollState = fifth as ListScrollState
                val listScope = o as ListContentScope
                // The item count comes from list alone. The keys combine the key lambda with list,
                // and the content type is looked up by index in list. list1, the callback, scope
                // and scroll state are only handed to each item's content.
                val keyLambda = ItemKeyLambda(8)
                val size = list.size
                val keyFactory = MultiCaseLambda3(9, keyLambda, list)
                val contentType = IndexedListAction(4, list)
                val itemContent = ListItemContent(list, list1, function, scope, scrollState, 0)
                listScope.items(size, keyFactory, contentType, ComposableBlock(2039820996, itemContent, true))
                return Unit
            }
            5 -> {
                val scrollState = first as ListScrollState
                val scope = second as CoroutineScope2
                val host = third as LivePlayerHost
                val uiState: ReadableState<Any?> = fifth as StateHolder<Any?>
                val screenState: ReadableState<Any?> = fourth as StateHolder<Any?>
                val listScope = o as ListContentScope
                // Both state holders are read once at this point, and their current values are
                // handed to the pager layout. Events are routed to onEvent on the shared view
                // model obtained from host.
                AppComposeUtils.layoutPagerContent(
                    listScope,
                    uiState.value as LivePlayerUiState,
                    screenState.value as ScreenState,
                    scrollState,
                    scope,
                    EventDispatchReference(
                        1,
                        host.getSharedViewModel(),
                        LiveDetailViewModel::class.java,
                        "onEvent",
                        "onEvent(Lcom/ralromex/live/player/intent/LivePlayerEvent;)V",
                        0,
                        27
                    )
                )
                return Unit
            }
            6 -> {
                val list = first as List<Any?>
                val config = second as ListConfig
                val s = third as String
                val function = fourth as (Any?) -> Any?
                val function1 = fifth as (Any?) -> Any?
                val listScope = o as ListContentScope
                // Same item pattern as branch 4, with different key and content-type cases. The
                // item count again comes from list.
                val keyLambda = ItemKeyLambda(29)
                val size = list.size
                val keyFactory = MultiCaseLambda3(18, keyLambda, list)
                val contentType = IndexedListAction(20, list)
                val itemContent = SectionItemContent(list, config, list, s, function, function1)
                listScope.items(size, keyFactory, contentType, ComposableBlock(2039820996, itemContent, true))
                return Unit
            }
            7 -> {
                val tracker = first as DragTracker
                val ref = second as Ref.ObjectRef<Any?>
                val ref1 = third as Ref.FloatRef
                val projector = fourth as AxisProjector
                val ref2 = fifth as Ref.BooleanRef
                val floatValue = o as Float
                // When there is no pointer change, the refs stay untouched and false is returned.
                // When there is one, they are updated and true is returned.
                val change = DragTracker.findChange(tracker.pointerInput)
                if (change != null) {
                    val velocity = tracker.velocityTracker
                    val uptime = change.uptime
                    // position packs x in its high 32 bits and y in its low 32 bits as raw float
                    // bits. Each half goes to its axis velocity tracker with the change's uptime.
                    val position = change.position
                    (velocity.xTracker as AxisVelocityTracker).addPoint(Float.fromBits((position shr 32).toInt()), uptime)
                    (velocity.yTracker as AxisVelocityTracker).addPoint(Float.fromBits((position and 0xffffffffL).toInt()), uptime)
                    // The running sample in ref absorbs the change. Its position, projected onto
                    // the main axis, becomes the delta stored in ref1.
                    val merged = (ref.element as PointerSample).merge(change)
                    ref.element = merged
                    ref1.element = projector.toDelta(projector.mainAxis(merged.position))
                    // ref2 is true only when the new delta differs from the argument by more than
                    // the near-zero tolerance. For example, a delta of 5.0 against an argument of
                    // 5.0 gives false.
                    ref2.element = !FloatChecks.isNearZero(ref1.element - floatValue)
                }
                return change != null
            }
            8 -> {
                val r = fifth as StateHolder<Any?>
                val controller = first as PlayerController
                val playback = second as PlaybackController
                val function = third as () -> Any?
                val function1 = fourth as () -> Any?
                val newState = o as SeekState
                // While seeking is disabled the call does nothing at all, not even a state update.
                if (r.value != SeekDisabled.instance) {
                    // The previous state is captured before it is overwritten, so a move out of a
                    // SeekPosition can still be detected below.
                    val value = r.value as SeekState
                    r.value = newState
                    val gated = controller.isGateActive()
                    val panel = controller.overlayPanel
                    if (newState is SeekPosition) {
                        // Scrubbing starts only when the gate is inactive. third, the launched
                        // task and the overlay dismissals run whether or not the gate is active.
                        if (!gated) {
                            (playback as PlayerImpl).beginScrub()
                        }
                        function.invoke()
                        ScopeLaunchers.launch(ScopeUtils.scopeOf(controller), null, null, MultiStepSuspendLambda(controller, null, 19), 3)
                        val booleanValue = controller.timeShiftSeekbarState.flow.value as Boolean
                        val booleanValue1 = controller.scoreSceneState.flow.value as Boolean
                        // Both overlay flags are read first, and then each overlay that was
                        // showing is dismissed.
                        if (booleanValue) {
                            panel.dismiss(OverlayType.TimeShiftSeekbar)
                        }
                        if (booleanValue1) {
                            panel.dismiss(OverlayType.ScoreScene)
                        }
                    } else {
                        // endScrub runs only when leaving a SeekPosition with the gate inactive,
                        // which mirrors the beginScrub condition. fourth runs on every update that
                        // is not a SeekPosition.
                        if (value is SeekPosition && !gated) {
                            (playback as PlayerImpl).endScrub()
                        }
                        function1.invoke()
                    }
                }
                return Unit
            }
            9 -> {
                val controller = first as PlayerController
                val playback = second as PlaybackController
                val function = third as () -> Any?
                val media = fourth as MediaInfo
                val function1 = fifth as (Any?) -> Any?
                val longValue = o as Long
                // When the gate is active, no seek happens. The progress-bar action is emitted
                // only when its params are not empty.
                if (controller.isGateActive()) {
                    val gate = controller.authGate.value as AuthGate
                    val action: AuthGateAction = ActionLookup.findAction(gate, AuthGateFeature.PROGRESSBAR)
                    if (action.params.isEmpty().not()) {
                        ScopeLaunchers.launch(ScopeUtils.scopeOf(controller), null, null, AuthGateActionEmitter(controller, action, null, 0), 3)
                    }
                } else {
                    (playback as PlayerImpl).seekTo(longValue)
                    function.invoke()
                    val mediaCode = media.mediaCode
                    // A media code without a mapping yields an empty string, so the log event is
                    // still posted.
                    val s = ViewUtils2.mapContentType(mediaCode) ?: ""
                    val logEvent = PlaybackLogEvent(s)
                    controller.eventBus.post(logEvent)
                }
                // ContentLoaded reaches fifth on both the gated path and the seeking path.
                function1.invoke(ContentLoaded.instance)
                return Unit
            }
            10 -> {
                val scope = first as CoroutineScope2
                val continuation = second as SafeCallContinuation
                val r = fifth as StateHolder<Any?>
                val r1 = third as StateHolder<Any?>
                val function = fourth as (Any?) -> Any?
                val offset = o as OffsetValue
                // The offset argument is not used. Every call launches a new task in scope that
                // carries the continuation, both holders and the callback.
                ScopeLaunchers.launch(scope, null, null, SuspendTaskLambda(continuation, r, r1, function, null, 8), 3)
                return Unit
            }
            11 -> {
                val cursorHolder = first as CursorBlinkHolder
                val callback = second as CursorCallback
                val editorValue = third as EditorValue
                val layoutState = fourth as LayoutStateHolder
                val brush = fifth as BrushPainter
                val painter = o as ContentPainter
                // The content is drawn first, so the cursor line lands on top of it.
                painter.drawContent2()
                val drawScope = painter.getDrawScope
                val alpha = cursorHolder.blink.currentAlpha()
                // At zero alpha the cursor is skipped entirely, including the offset callback.
                if (alpha != 0.0f) {
                    val selection = editorValue.selection
                    val emptyRange = TextRangeUtils.zero
                    // The high 32 bits of the packed selection give the cursor offset. callback
                    // receives that offset before the layout result is read.
                    val i = (selection shr 32).toInt()
                    callback.onOffset(i)
                    val layoutInfo = layoutState.layoutResult()
                    // Without a layout result, the fallback is an all-zero rect, which gives a
                    // zero-length line.
                    val rect: BoundsProvider = if (layoutInfo != null) {
                        layoutInfo.layout.cursorRect(i)
                    } else {
                        BoundsProvider(0f, 0f, 0f, 0f)
                    }
                    // The stroke width is 2 converted to pixels, floored, and never below 1. For
                    // example, 3.5 px floors to 3, while 0.8 px floors to 0 and is raised to 1.
                    var strokeWidth = painter.toPx(2f)
                    val floored = Math.floor(strokeWidth.toDouble()).toFloat()
                    strokeWidth = if (floored < 1.0f) {
                        1.0f
                    } else {
                        floored
                    }
                    // x is clamped between half the stroke and the width minus half the stroke,
                    // keeping the whole line inside the drawing area. For example, with width 100,
                    // stroke 3 and left 99.5, the candidate is 101, which clamps to 98.5. A
                    // candidate below 1.5 leaves x at 1.5.
                    val left = rect.left
                    var x = strokeWidth / 2.0f
                    var candidate = left + x
                    val maxX = Float.fromBits((drawScope.size() shr 32).toInt()) - x
                    if (candidate > maxX) {
                        candidate = maxX
                    }
                    if (!(candidate < x)) {
                        x = candidate
                    }
                    // Odd widths sit on half pixels, even widths on whole ones
                    val snappedX = if (strokeWidth.toInt() % 2 == 1) {
                        // For example, stroke 3 at x 98.7 gives floor 98 plus 0.5, which is 98.5.
                        // Stroke 2 at x 98.4 rounds to 98.0.
                        Math.floor(x.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(x.toDouble()).toFloat()
                    }
                    // Both endpoints pack the snapped x into the high bits and a y into the low
                    // bits. Sharing x makes the line vertical, running from the rect's top to its
                    // bottom.
                    val xBits = snappedX.toRawBits().toLong() shl 32
                    val top = rect.top
                    val start = (xBits or (top.toRawBits().toLong() and 0xffffffffL))
                    val bottom = rect.bottom
                    val xBits2 = snappedX.toRawBits().toLong() shl 32
                    val end = (xBits2 or (0xffffffffL and bottom.toRawBits().toLong()))
                    val canvas = drawScope.drawParams.canvas
                    // The stroke paint is created once and cached on the draw scope. Because it is
                    // reused, each attribute below is checked and reset, so values left from an
                    // earlier use do not carry over.
                    var paint = drawScope.strokePaint
                    if (paint == null) {
                        paint = ScrollModifiers.newPaint()
                        paint.applyStyle(1)
                        drawScope.strokePaint = paint
                    }
                    val nativePaint = paint.nativePaint
                    val size = drawScope.size()
                    brush.applyTo(alpha, size, paint)
                    if (paint.shader != null) {
                        paint.applyShader(null)
                    }
                    // Each attribute is written only when it differs from the wanted value, which
                    // avoids redundant native paint calls.
                    if (paint.blendMode != 3) {
                        paint.applyBlendMode(3)
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        paint.applyStrokeWidth(strokeWidth)
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f)
                    }
                    if (paint.strokeCapValue() != 0) {
                        paint.applyStrokeCap(0)
                    }
                    if (paint.strokeJoinValue() != 0) {
                        paint.applyStrokeJoin(0)
                    }
                    if (paint.pathEffect != null) {
                        paint.applyPathEffect(null)
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.applyFilterQuality(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                return Unit
            }
            else -> {
                val scrollState = first as ListScrollState
                val map = second as MutableMap<Any?, Any?>
                val key = third as ScrollKey
                val function = fourth as (Any?) -> Any?
                val visibilityState = fifth as StateHolder<Any?>
                val newKey = o as ScrollKey
                // Only a first visible index of 1 or more keeps an entry. At index 0 the key's
                // entry is removed and the visibility state becomes true.
                val index = scrollState.firstVisibleIndex()
                val z = index >= 1
                visibilityState.value = !z
                if (z) {
                    // Index and offset are read again for the saved pair. The pair is stored under
                    // the old key before the callback receives the new key.
                    map[key] = Pair(scrollState.firstVisibleIndex(), scrollState.firstVisibleOffset())
                } else {
                    map.remove(key)
                }
                function.invoke(newKey)
                return Unit
            }
        }
    }
}
