/*
 * Runs one of many unrelated callbacks from a single Function1, picking the branch by caseId and
 * casting delegator, delegator2 and the argument p1 to whatever that branch expects, so a
 * mismatched combination fails with ClassCastException at call time. Most branches act for their
 * side effects and return Unit, while a few return a value the caller keeps, such as a decoded
 * bundle, a launched job, an async result or a handle that later removes a registration. Case 16
 * builds a second instance with caseId 17 that captures the registering thread. Cases 18 and 19
 * add a listener and pair it with a matching ListenerRemover.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.media3.exoplayer.scheduler.Requirements
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.SaveImageToAlbumInfo
import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo
import com.ralromex.core.webkit.js.onSaveImageToAlbum
import com.ralromex.core.webkit.js.onShareSocialMedia
import com.ralromex.logger.TvingLog
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Shared callback whose behaviour is picked by [caseId]; [delegator] and [delegator2]
 * hold the values captured for that case.
 */
class MultiActionLambda(
    @JvmField val caseId: Int,
    @JvmField val delegator: Any?,
    @JvmField val delegator2: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes caseId 10 and swaps the arguments: the ToggleController is stored as delegator and the
     * MutableValue as delegator2, which is the order case 10 casts them in.
     */
    constructor(delegator: MutableValue, delegator2: ToggleController) : this(10, delegator2, delegator)

    /**
     * Fixes caseId 12 and stores only the span and the selection; the tracker parameter is
     * accepted but not kept.
     */
    constructor(tracker: SelectionTracker, delegator: TextSpanRef, delegator2: StyledSelection) : this(12, delegator, delegator2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any caseId outside 0 to 28 falls through to the else branch at the end, which treats the
        // captured values as a scroll accumulator and a delta callback.
        when (caseId) {
            0 -> {
                val viewModel = delegator as HighlightViewModel
                val expanded = delegator2 as MutableValue
                val event = p1 as ActionEvent
                // The expanded flag is cleared before the load starts, and the load is always
                // requested with true as its third argument.
                expanded.value = false
                viewModel.load(event.apiUrl, event.type, true)
                return Unit
            }
            1 -> {
                val dispatcher = delegator as ScrollDispatcher
                val state = delegator2 as ScrollableState
                val drag = p1 as DragDelta
                // A reversed drag multiplies the offset by -1. Horizontal scrolling builds the
                // offset with replaceComponent(1, ...) and any other orientation uses
                // replaceComponent(2, ...), each passing 0.0f. The result is always dispatched
                // with 1 as the first argument.
                val sign = if (drag.reversed) -1.0f else 1.0f
                val delta = drag.delta
                dispatcher.dispatch(
                    1,
                    OffsetMath.scale(
                        sign,
                        if (state.orientation == ScrollAxis.Horizontal) OffsetMath.replaceComponent(1, delta, 0.0f)
                        else OffsetMath.replaceComponent(2, delta, 0.0f)
                    )
                )
                return Unit
            }
            2 -> {
                val handler = delegator as TextHandler
                val textState = delegator2 as MutableValue
                val text = p1 as String
                // The state holder receives a new TextState before the handler is told about the
                // same text.
                textState.value = TextState(text)
                handler.onTextChanged(text)
                return Unit
            }
            3 -> {
                val strategy = delegator as BundleReadStrategy
                val config = delegator2 as BundleDecoderConfig
                val bundle = p1 as Bundle
                // A new decoder is built for every bundle, combining the captured config with the
                // strategy passed to decode.
                return BundleDecoder(bundle, config).decode(strategy)
            }
            4 -> {
                return SetCustomUserAttributeStep.a(
                    delegator as StepData,
                    delegator2,
                    p1 as BrazeUser
                )
            }
            5 -> {
                val onEvent = delegator as Function1<Any?, Any?>
                val band = delegator2 as PhraseBand
                val text = p1 as String
                onEvent.invoke(EventData(text, band.label))
                return Unit
            }
            6 -> {
                val holder = delegator as DramaFilterHolder
                val onSelected = delegator2 as Function1<Any?, Any?>
                val title = p1 as String
                // The first filter whose title equals the argument supplies the apiUrl. When no
                // filter matches, or the match has no apiUrl, an empty string is used, so
                // onSelected receives a CategoryValue in every case.
                val apiUrl = (holder.filters.find {
                    (it as FilterOption).title == title
                } as FilterOption?)?.apiUrl ?: ""
                onSelected.invoke(CategoryValue(apiUrl))
                return Unit
            }
            7 -> {
                val handler = delegator as PlayerHandler
                val onStop = delegator2 as Function2<Any?, Any?, Any?>
                val event = p1 as PlayerEvent
                // Three event kinds are handled. Stop hides the player UI, cancels and clears the
                // pending seek job, then forwards the event's key and payload to onStop. Seek
                // launches a move to the requested position. Play resets the position, dispatches
                // a seek to the event's position and refreshes.
                if (event is PlayerStopEvent) {
                    handler.viewModel().dispatch(PlayerUiState(false))
                    val viewModel = handler.viewModel()
                    val seekJob = viewModel.seekJob
                    // The job is cancelled before the field is nulled, so a seek already running
                    // is stopped rather than merely forgotten.
                    seekJob?.cancel(null)
                    viewModel.seekJob = null
                    onStop.invoke(event.key, event.payload)
                } else if (event is PlayerSeekEvent) {
                    val viewModel = handler.viewModel()
                    // The target position is wrapped in PositionStateAt and handed to a
                    // SuspendAction launched in the view model's own scope.
                    val target = PositionStateAt(event.positionMs)
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        null,
                        SuspendAction(viewModel, target, null, 15),
                        3,
                    )
                } else if (event is PlayerPlayEvent) {
                    val current = handler.viewModel().positionState.value as PositionState
                    val viewModel = handler.viewModel()
                    val reset = PositionStateReset
                    // The reset is launched in the view model scope before the SeekUiEvent is
                    // dispatched and refresh runs.
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        null,
                        SuspendAction(viewModel, reset, null, 15),
                        3,
                    )
                    handler.viewModel().dispatch(SeekUiEvent(event.positionMs))
                    handler.viewModel().refresh()
                } else {
                    // An event of any other type reports the unmatched branch and returns null
                    // instead of Unit.
                    BranchErrors.noWhenBranchMatched()
                    return null
                }
                return Unit
            }
            8 -> {
                val control: PlayerComponent = delegator as PlayerControl
                val sink = delegator2 as TrackingSink
                var event = p1 as TrackingEvent
                // Only TrackingEventData is rebuilt. Every field is copied except the fourth,
                // which is replaced by the control's current loading time; other events reach the
                // sink unchanged.
                if (event is TrackingEventData) {
                    // The loading time is read as a Number and truncated to Long, so 1234.9
                    // becomes 1234.
                    val loadingTime = (control.loadingTime.value as Number).toLong()
                    event = TrackingEventData(
                        event.category,
                        event.action,
                        event.count,
                        loadingTime,
                        event.label,
                        event.value,
                    )
                }
                sink.track(event)
                return Unit
            }
            9 -> {
                // The item is placed at offset (0, 0) and drawn with the layer block taken from
                // the captured LayerOwner.
                PlacementContext.placeWithLayer(
                    p1 as PlacementContext,
                    delegator as PlaceableItem,
                    0,
                    0,
                    (delegator2 as LayerOwner).layerBlock,
                    4,
                )
                return Unit
            }
            10 -> {
                val state = delegator2 as MutableValue
                val toggle = delegator as ToggleController
                val enabled = p1 as Boolean
                // The shared state is updated first, and then the listener reached through
                // settings.holder is told the same value.
                state.value = enabled
                ((toggle.settings.holder as ComponentHolder).listener as ToggleListener).onToggle(
                    enabled
                )
                return Unit
            }
            11 -> {
                val scheduler = delegator as WorkScheduler
                val extras = delegator2 as WorkRuntimeExtras
                // The token passed in is started on the scheduler's processor together with the
                // extras captured when this callback was built.
                scheduler.processor.startWork(p1 as WorkToken, extras)
                return Unit
            }
            12 -> {
                val span = delegator as TextSpanRef
                val styleFlags = (delegator2 as StyledSelection).styleFlags
                val entry = p1 as ObserverEntry
                val provider = span.source as StyleProvider
                val base = provider.currentStyles()?.base
                // Bits 1, 2 and 4 of styleFlags select the bold, italic and underline styles, each
                // read fresh from the provider. The styles are merged left to right onto the base
                // style, and a missing step is skipped. For flags 5, bold and underline are
                // fetched and italic stays null, giving base.merge(bold), then merge(null), then
                // merge(underline).
                var bold = if ((styleFlags.getInt() and 1) != 0) {
                    provider.currentStyles()?.bold
                } else null
                if (base != null) {
                    bold = base.merge(bold)
                }
                var italic = if ((2 and styleFlags.getInt()) != 0) {
                    provider.currentStyles()?.italic
                } else null
                if (bold != null) {
                    italic = bold.merge(italic)
                }
                val underline = if ((styleFlags.getInt() and 4) != 0) {
                    provider.currentStyles()?.underline
                } else null
                // When the merged chain so far is null, which happens when base and every earlier
                // flagged style are absent, the underline style is used alone.
                val combined = if (italic != null) italic.merge(underline) else underline
                // The new observation handle replaces whatever was stored in entry.handle.
                entry.handle = entry.observer.observe(
                    ObserverLambda(
                        Ref.BooleanRef(),
                        span,
                        combined,
                        15,
                    )
                )
                return Unit
            }
            13 -> {
                val tracker = delegator as SelectionTracker
                val span = delegator2 as TextSpanRef
                val scope = p1 as LayerScope
                val selectableId = tracker.selectableId
                val layoutState = tracker.layoutState
                val snapshot = (layoutState as SnapshotValue).value as TextLayoutSnapshot?
                val currentId = snapshot?.input?.selectableId
                var path: DrawPath? = null
                // A clip path is built only when the snapshot's input belongs to this tracker's
                // selectable; otherwise path stays null and no clip is applied.
                if (selectableId == currentId) {
                    val layout = (layoutState as SnapshotValue).value as TextLayoutSnapshot?
                    if (layout != null) {
                        val paragraphs = layout.paragraphs
                        val range = SelectionTracker.rangeFor(span, layout)
                        if (range != null) {
                            val end = range.end
                            val start = range.start
                            path = layout.pathForRange(start, end)
                            val startBox = layout.boundingBox(start)
                            // The last covered character sits at end - 1, so end is used as an
                            // exclusive bound.
                            val lastIndex = end - 1
                            val endBox = layout.boundingBox(lastIndex)
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(lastIndex)) Math.min(
                                endBox.left,
                                startBox.left,
                            ) else 0.0f
                            val top = startBox.top
                            // moves the path by the negated (left, top) offset, packed as two float bit patterns
                            path.translate(
                                ((left.toRawBits().toLong() shl 32)
                                        or (top.toRawBits().toLong() and 0xffffffffL)) xor 0x8000000080000000UL.toLong()
                            )
                        }
                    }
                }
                // The shape is set before clipping is switched on, and both happen only when a
                // path was produced.
                if (path != null) {
                    val clip = PathOutput(path)
                    scope.applyShape(clip)
                    scope.applyClip(true)
                }
                return Unit
            }
            14 -> {
                val fixed = delegator as List<Pair<*, *>>?
                val lazy = delegator2 as List<Pair<*, *>>?
                val scope = p1 as PlacementContext
                // Fixed pairs carry a ready packed offset. Lazy pairs compute their offset at
                // placement time, and a null provider places the item at 0L. A null list is simply
                // skipped.
                if (fixed != null) {
                    for (pair in fixed) {
                        PlacementContext.placeAt(scope, pair.first as PlaceableItem, (pair.second as IntOffsetValue).packed)
                    }
                }
                if (lazy != null) {
                    for (pair in lazy) {
                        val provider = pair.second as Function0<*>?
                        PlacementContext.placeAt(
                            scope,
                            pair.first as PlaceableItem,
                            if (provider != null) (provider.invoke() as IntOffsetValue).packed else 0L,
                        )
                    }
                }
                return Unit
            }
            15 -> {
                // The download tracker's work is launched in the captured scope with
                // LaunchMode.UNDISPATCHED. A DisposeHandle(3) is returned straight away, without
                // waiting for that work.
                CoroutineLauncher.launch(
                    delegator as TaskScope,
                    null,
                    LaunchMode.UNDISPATCHED,
                    DispatchSuspendLambda(delegator2 as DownloadTracker, null),
                    1,
                )
                return DisposeHandle(3)
            }
            16 -> {
                val source = delegator as EventSource
                val scope = delegator2 as TaskScope
                // The registering thread is captured so that case 17 can run actions directly when
                // they arrive on that same thread.
                val thread = Thread.currentThread()
                val onEvent = MultiActionLambda(17, thread, scope)
                val adapter = ObserverAdapter(onEvent)
                (source as EventSourceImpl).addObserver(adapter)
                // The returned handle is bound to the same source and is what removes the observer
                // added above.
                return RemoveObserverHandle(source, 17)
            }
            17 -> {
                val ownerThread = delegator
                val scope = delegator2 as TaskScope
                val action = p1 as Function0<*>
                // Threads are compared by identity. Actions arriving on any other thread are
                // wrapped and launched in the captured scope instead of running inline.
                if (ownerThread === Thread.currentThread()) {
                    action.invoke()
                } else {
                    CoroutineLauncher.launch(scope, null, null, InvokeSuspendLambda(action, null, 0), 3)
                }
                return Unit
            }
            18 -> {
                val tracker = delegator as DownloadTracker
                val listener = delegator2 as DownloadListener
                // The listener is added here, and the returned remover of kind 16 is bound to this
                // same tracker and listener.
                tracker.listeners.add(listener)
                return ListenerRemover(16, tracker, listener)
            }
            19 -> {
                val tracker = delegator as DownloadTracker
                val subscriber = delegator2 as DownloadSubscriber
                tracker.subscribers.add(subscriber)
                return ListenerRemover(14, tracker, subscriber)
            }
            // Unlike cases 18 and 19, nothing is added here; only a remover of kind 15 for the
            // observer is returned.
            20 -> return ListenerRemover(
                15,
                delegator as DownloadTracker,
                delegator2 as DownloadObserver)
            21 -> {
                val manager = delegator as DownloadManagerImpl
                val scope = delegator2 as TaskScope
                val image = p1 as ImageInfo
                val uri = Uri.parse(image.url)
                // The file name is taken from the URL's last path segment, so a path ending in
                // /img/a.png gives a.png. When lastPathSegment is null, the last element of
                // pathSegments is used instead.
                var lastPathSegment = uri.lastPathSegment
                if (lastPathSegment == null) {
                    lastPathSegment = CollectionHelpers.lastElement(uri.pathSegments) as String
                }
                val id = image.id
                val requirements: Requirements = DownloadManagerImpl.NETWORK_REQUIREMENTS
                val directory = manager.getImageDirectory2(id)
                // The file sits in the directory that the manager assigns to the image's id.
                val file = File(directory, lastPathSegment)
                // The async result is returned to the caller, who can await the download performed
                // for this image and file.
                return CoroutineLauncher.async(
                    scope,
                    null,
                    DownloadSuspendLambda(manager, image, file, null, 12),
                    3,
                )
            }
            22 -> {
                val animated = delegator as AnimatedFloat
                val size = delegator2 as IntValue
                val scope = p1 as LayerScope
                // Alpha fades as the animated value grows: 1 minus value divided by size, clamped
                // to the range 0 to 1. A value of 30 with size 120 gives 0.75, and a value of 200
                // clamps to 0. A size of 0 or less always gives full alpha.
                scope.applyAlpha(
                    if (size.getInt() > 0) (1.0f - (animated.currentValue() as Number).toFloat() / size.getInt())
                        .coerceIn(0.0f, 1.0f)
                    else 1.0f
                )
                return Unit
            }
            23 -> {
                val animated = delegator as AnimatedFloat
                val visible: ValueState = delegator2 as MutableValue
                val scope = p1 as LayerScope
                // While visible, the layer follows the animated value. Otherwise it is moved by
                // the float whose bits are the low 32 bits of scope.size.
                scope.applyTranslationY(
                    if (visible.value as Boolean) (animated.currentValue() as Number).toFloat()
                    else Float.fromBits((scope.size and 0xffffffffL).toInt())
                )
                return Unit
            }
            24 -> {
                val control = delegator as PlayerControl
                val operation = delegator2 as String
                // Only a CancellationException is logged, as the operation name followed by "
                // cancelled", so "load" becomes "load cancelled". The log is written only when a
                // logger is configured; any other argument, including null, is ignored.
                if (p1 is CancellationException) {
                    val tag = control.logTag
                    val message = operation + " cancelled"
                    if (LogConfig.logger != null) {
                        TvingLog.w(tag, message, 3)
                    }
                }
                return Unit
            }
            25 -> {
                val onStarted = delegator as Function1<Any?, Any?>
                val navigator = delegator2 as EventNavigator
                val event = p1 as ProcessEvent
                // ProcessStarted events go to onStarted, and every other event goes to the
                // navigator.
                if (event is ProcessStarted) onStarted.invoke(event) else navigator.navigate(event)
                return Unit
            }
            26 -> {
                val runner = delegator as ApiCallRunner
                val request = delegator2 as TypefaceRequest
                val toggle = p1 as FeatureToggle
                val lock = runner.lock as CacheLock
                // The toggle check and the cache write both happen under the runner's lock, so
                // other code that synchronizes on the same lock never sees them half done. An
                // enabled toggle is cached under the request, and a disabled one evicts that
                // entry.
                synchronized(lock) {
                    val enabled = toggle.isEnabled()
                    val cache = runner.cache as LruCacheMap
                    if (enabled) {
                        cache.put(request, toggle)
                    } else {
                        cache.remove(request)
                    }
                }
                return Unit
            }
            27 -> {
                val status = p1 as String
                val result = ImageShareResult.Companion.orNull(
                    (delegator as ShareSocialMediaInfo).requestId,
                    status,
                )
                // orNull can return null for a status it does not map, and in that case nothing is
                // sent back to the WebView. Case 28 follows the same pattern for saving an image
                // to the album.
                if (result != null) {
                    (delegator2 as WebView).onShareSocialMedia(
                        result,
                    )
                }
                return Unit
            }
            28 -> {
                val status = p1 as String
                val result = ImageShareResult.Companion.orNull(
                    (delegator as SaveImageToAlbumInfo).requestId,
                    status,
                )
                // A save result is delivered only when the status could be mapped together with
                // the request id.
                if (result != null) {
                    (delegator2 as WebView).onSaveImageToAlbum(
                        result,
                    )
                }
                return Unit
            }
            else -> {
                val accumulator = delegator as ScrollAccumulator
                val onDelta = delegator2 as Function1<Any?, Any?>
                // The pending delta is read and reset to 0 before the callback runs, so each
                // accumulated amount is delivered once. A pending 12.5 calls onDelta(12.5) and
                // leaves 0, and a pending 0 is still delivered.
                val pending = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                onDelta.invoke(
                    pending,
                )
                return Unit
            }
        }
    }
}
