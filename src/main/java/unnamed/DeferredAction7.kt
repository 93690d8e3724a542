/*
 * Wraps three untyped values and an integer selector as a zero-argument function, and on each
 * invoke casts the values to the classes the selected branch expects and runs that branch. The
 * branches do unrelated jobs: releasing a counted permit, launching sheet and view-model
 * coroutines, scroll-into-view and layer-outline bookkeeping, a notification-permission prompt,
 * building click events, and computing derived state values. Side-effect branches return Unit, and
 * the others return a computed object, a Boolean or a Float. The casts are unchecked against the
 * selector, so each type must be paired with values of the matching classes or invoke throws
 * ClassCastException. Nothing is stored between calls apart from what the captured objects hold.
 */
package unnamed

import android.net.ConnectivityManager
import androidx.compose.ui.platform.ComposeView
import com.braze.Braze
import com.braze.configuration.CachedConfigurationProvider
import com.braze.enums.GeofenceTransitionType
import com.braze.events.IValueCallback
import com.ralromex.core.domain.analytics.model.EntryEventProperty
import com.ralromex.onboarding.host.OnBoardingPermissionActivity
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of several captured actions, selected by [type], on its three captured values.
 */
class DeferredAction7(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val type: Int,
) : () -> Any? {

    /**
     * Packs the activity, the callback and the launcher with selector 22, so invoke runs the
     * notification-permission branch; the key argument is not stored.
     */
    constructor(
        key: PermissionPromptKey,
        activity: OnBoardingPermissionActivity,
        onGranted: NotificationPermissionCallback,
        launcher: PermissionLauncher,
    ) : this(activity, onGranted, launcher, 22)

    override fun invoke(): Any? {
        // Any selector outside 0..28 falls through to the else branch, which builds a toggle
        // event.
        when (type) {
            0 -> {
                val holder = first as PermitHolder
                val permitCounter = second as PermitCounter
                val generation = third as Ref.IntRef
                // The holder is released before the shared counter is touched.
                holder.release()
                val counter: AtomicInteger = permitCounter.state
                val expected = generation.element
                var current: Int
                // decrement only while the generation bits (27..30) still match the captured one
                do {
                    // This is a compare-and-set retry loop. For example, with the generation field
                    // at 3 and expected 3, a count of 5 becomes 4. With any other generation, the
                    // same value is written back, so the loop exits without changing anything.
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
                return Unit
            }
            1 -> {
                val sheet = first as SheetVisibility
                val scope = second as CoroutineScope
                val visible = third as MutableValueHolder
                // The coroutine is launched and the flag cleared only when the sheet is currently
                // visible. Otherwise this is a no-op.
                if (sheet.isVisible()) {
                    CoroutineLauncher.launch(scope, null, null, SheetStateTask(sheet, null, 1), 3)
                    visible.value = false
                }
                return Unit
            }
            2 -> {
                val scope = first as CoroutineScope
                val function = second as (Any?, Any?) -> Any?
                val target = third as CallbackTarget
                // The callback work runs in a coroutine on the given scope, so this call returns
                // before that work finishes.
                CoroutineLauncher.launch(scope, null, null, CallbackTask(function, target, null, 19), 3)
                return Unit
            }
            3 -> {
                return Braze.q1(first as String, second as GeofenceTransitionType, third as Braze)
            }
            4 -> {
                return Braze.K0(first as List<Any?>, second as Braze, third as IValueCallback<Any?>)
            }
            5 -> {
                val node = first as ScrollIntoViewNode
                val bounds = ScrollIntoViewNode.localRectOf(node, second as CoordinatorNode, third as RectProvider)
                var translated: Any? = null
                // A null local rect leaves the result null, so the caller gets no translated
                // bounds.
                if (bounds != null) {
                    val content = node.contentNode
                    // A viewport size equal to the packed -1 sentinel means the parents are not
                    // placed yet, and that case is rejected before any destination is computed.
                    if (PackedSize.isEqual(content.viewportSize, -1L)) {
                        Preconditions.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping the sign bit of both packed coordinates negates the offset
                    translated = bounds.translate(
                        content.computeDestination(bounds, content.containerSize(), 0L) xor -0x7FFFFFFF80000000L
                    )
                }
                return translated
            }
            6 -> {
                return CachedConfigurationProvider.c(first as com.braze.configuration.d, second as String, third)
            }
            7 -> {
                val function1 = first as ((Any?) -> Any?)?
                val fd: FundingItem = second as FundingItem
                val split: String = fd.url
                val uriOpener: UrlLauncher = third as UrlLauncher
                // A supplied handler takes the whole item, and the URL is not opened. Without a
                // handler, the URL is opened, and any Throwable is printed and swallowed, so this
                // branch always returns Unit.
                if (function1 != null) {
                    function1.invoke(fd)
                } else {
                    try {
                        uriOpener.openUri(split)
                    } catch (e: Throwable) {
                        val message = "Failed to open funding url: $split // ${e.message}"
                        println(message)
                    }
                }
                return Unit
            }
            8 -> {
                val node = first as ScrollContentNode
                val request = second as ScrollTarget
                val lastPosition = third as ScrollSpec
                val queue = node.requestQueue
                // Drains pending requests from the end of the queue while each one's current
                // bounds are null or already visible, and resumes each drained continuation with
                // success. The loop stops at the first request that is still off screen, or when
                // the queue is empty.
                while (true) {
                    val vector = queue.vector as RequestVector
                    var size = vector.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val element = (vector.content[size] as PendingRequest).currentBounds.invoke() as Bounds?
                    val result: Boolean = if (element == null) {
                        true
                    } else {
                        ScrollContentNode.isVisible(node, element, 0L, 0L, 3)
                    }
                    if (!result) {
                        break
                    }
                    val vector2 = queue.vector as RequestVector
                    (vector2.removeAt(vector2.size - 1) as PendingRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking is switched off once the focused item's bounds are fully visible.
                // Null bounds leave it on.
                if (node.trackingFocus) {
                    val itemBounds = node.focusedBounds.invoke() as Bounds?
                    if (itemBounds != null && ScrollContentNode.isVisible(node, itemBounds, 0L, 0L, 3)) {
                        node.trackingFocus = false
                    }
                }
                // The new scroll target is computed after the queue is drained, so requests
                // already satisfied no longer count.
                request.offset = ScrollContentNode.computeTarget(node, lastPosition, 0L)
                return Unit
            }
            9 -> {
                val function = first as (Any?) -> Any?
                val counter = third as IntValueHolder
                function.invoke(second)
                // The counter goes up only after the function returns, so a throwing function
                // leaves it unchanged.
                counter.setIntValue(counter.getIntValue() + 1)
                return Unit
            }
            10 -> {
                val function = first as (Any?) -> Any?
                val visible = third as MutableValueHolder
                function.invoke(second)
                visible.value = false
                return Unit
            }
            11 -> {
                val choice = first as ChoiceState
                val onSelected = second as () -> Any?
                val onNotSelected = third as () -> Any?
                if (choice.selected == true) {
                    onSelected.invoke()
                } else {
                    onNotSelected.invoke()
                }
                return Unit
            }
            12 -> {
                val registered = first as Ref.BooleanRef
                val manager = second as ConnectivityManager
                val callback = third as ConstraintNetworkCallback
                // Unregistering only when the flag is set avoids unregistering a callback that was
                // never registered with the manager.
                if (registered.element) {
                    WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
            13 -> {
                val contentState: ValueHolder<*> = first as MutableValueHolder
                val callbackState: ValueHolder<*> = second as MutableValueHolder
                val countProvider = third as () -> Any?
                val content = contentState.value as ItemContent
                val onEvent = callbackState.value as (Any?) -> Any?
                val count = (countProvider.invoke() as Number).toInt()
                return ItemContentConfig(content, onEvent, count)
            }
            14 -> {
                val contentState = first as DerivedValueHolder
                val state = second as GridState
                val scope = third as GridItemScope
                val content = contentState.value as GridIntervalContent
                // The key-to-index map is built only for the nearest range of the current scroll
                // position.
                val range = state.scrollPosition.nearestRange.value as IntRange
                val keyIndexMap = androidx.compose.foundation.lazy.layout.c(range, content)
                return GridItemProvider(state, content, scope, keyIndexMap)
            }
            15 -> {
                val state = first as GridState
                val countState = second as ValueHolder<*>
                val sections = third as SectionList
                val scrolling = state.scrollableState.isScrollInProgress()
                val count = (countState.value as Number).toInt()
                val layoutInfo = state.layoutInfo()
                val candidates = ArrayList<Any?>()
                for (item in layoutInfo.visibleItemsInfo as Iterable<*>) {
                    val info = item as GridItemInfo
                    // An item qualifies only if the section list has a SectionMarker at its index
                    // and some part of it is visible.
                    if (CollectionOps.itemOrNull((info as GridMeasuredItem).index, sections) is SectionMarker &&
                        ItemVisibility.visibleFraction(info, layoutInfo) > 0.0f
                    ) {
                        candidates.add(item)
                    }
                }
                // pick the matching item with the smallest line index
                var closest: Any? = null
                val iterator = candidates.iterator()
                if (iterator.hasNext()) {
                    closest = iterator.next()
                    if (iterator.hasNext()) {
                        var minLine = ((closest as GridItemInfo) as GridMeasuredItem).lineIndex
                        do {
                            val next = iterator.next()
                            val line = ((next as GridItemInfo) as GridMeasuredItem).lineIndex
                            if (minLine > line) {
                                closest = next
                                minLine = line
                            }
                        } while (iterator.hasNext())
                    }
                }
                val closestItem = closest as GridItemInfo?
                val index = if (closestItem != null) (closestItem as GridMeasuredItem).index else -1
                return ScrollIndicatorInfo(count, index, scrolling)
            }
            16 -> {
                val function = first as (Any?) -> Any?
                val item = second as ContentItem
                val label = third as String
                // Only the item id and the captured label go into the event.
                function.invoke(ItemSelectedEvent(item.id, label))
                return Unit
            }
            17 -> {
                val function = first as (Any?, Any?) -> Any?
                val ownerRef = second as Ref.ObjectRef<*>
                val node = third as ScopeKey
                val owner = ownerRef.element as ScopeOwner
                var scopeMap = owner.scopes
                // The scope map is created on first use and stored on the owner, so later calls
                // reuse it.
                if (scopeMap == null) {
                    scopeMap = ScopeMap()
                    owner.scopes = scopeMap
                }
                var scope = scopeMap.lookup(node)
                // A scope is created once per key and then looked up again on later calls.
                if (scope == null) {
                    scope = KeyedScope(owner)
                    scopeMap.store(node, scope)
                }
                val keyedScope = scope as KeyedScope
                // The scope is marked live before the function runs, so the function sees it as
                // not stale.
                keyedScope.isStale = false
                function.invoke(keyedScope, node)
                return Unit
            }
            18 -> {
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(first as ScreenViewModel),
                    null,
                    null,
                    ViewModelTask(second as ActionRequest, third as ActionHandler, null, 21),
                    3
                )
                return Unit
            }
            19 -> {
                val sheet = first as SheetController
                val scope = second as CoroutineScope
                val target = third as SheetController
                // The expand coroutine is launched only if the anchored state accepts the Expanded
                // position. True is returned either way.
                if (sheet.anchoredState.confirmChange.invoke(SheetPosition.Expanded) as Boolean) {
                    CoroutineLauncher.launch(scope, null, null, SheetExpandTask(target, null, 12), 3)
                }
                return true
            }
            20 -> {
                val result = first as ArrayList<*>
                val registry = second as SlotRegistry
                val launchSlotItem = third as () -> Any?
                val missing = result.size - registry.items().size
                for (i in 0 until missing) {
                    launchSlotItem.invoke()
                }
                return Unit
            }
            21 -> {
                val function1 = first as (Any?) -> Any?
                val coordinator = second as CoordinatorNode
                val outlineChanged = third as Ref.BooleanRef
                val scope = CoordinatorNode.sharedLayerScope
                // The block writes the new layer parameters into the shared scope, and those
                // values are then compared with the values stored on the coordinator.
                function1.invoke(scope)
                val shapeUnchanged = coordinator.lastShape == scope.shape
                val clipChanged = coordinator.lastClip != scope.clip
                val outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                scope.outline = outline
                val boundsUnchanged = coordinator.lastOutlineBounds == outline?.bounds()
                // The flag reports only a change in outline bounds, not a change in shape or clip.
                outlineChanged.element = !boundsUnchanged
                // The stored values and clip bounds are refreshed only when the shape, the clip or
                // the outline bounds changed.
                if (!shapeUnchanged || clipChanged || !boundsUnchanged) {
                    coordinator.lastShape = scope.shape
                    coordinator.lastClip = scope.clip
                    var clipBounds = Bounds.ZERO
                    coordinator.lastOutlineBounds = scope.outline?.bounds() ?: clipBounds
                    val currentOutline = scope.outline
                    if (currentOutline != null) {
                        val outlineBounds = currentOutline.bounds()
                        if (outlineBounds != null) {
                            // The outline bounds are rounded outward to whole numbers. For
                            // example, 0.4..10.2 becomes 0..11, so the clip never cuts into the
                            // outline. With no outline, the clip bounds stay Bounds.ZERO.
                            val rounded = RectRounding.roundOut(outlineBounds)
                            clipBounds = Bounds(
                                rounded.left.toFloat(),
                                rounded.top.toFloat(),
                                rounded.right.toFloat(),
                                rounded.bottom.toFloat()
                            )
                        }
                    }
                    coordinator.outlineClipBounds = clipBounds
                    // The layer is invalidated only on calls after the first, and only when
                    // clipping was toggled or clipping is on and the shape changed.
                    if (coordinator.layerParamsApplied && (clipChanged || coordinator.lastClip && !shapeUnchanged)) {
                        coordinator.layoutNode.invalidateLayer()
                    }
                }
                // This is set after the check above, so the first call never invalidates the
                // layer.
                coordinator.layerParamsApplied = true
                return Unit
            }
            22 -> {
                val activity = first as OnBoardingPermissionActivity
                val onGranted = second as NotificationPermissionCallback
                val launcher = third as PermissionLauncher
                // A result of 0 is PackageManager.PERMISSION_GRANTED, so the callback gets true
                // immediately. Otherwise the system prompt is launched, and its outcome goes to
                // the launcher's own handler.
                if (ContextPermissions.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                    onGranted.invoke(true)
                } else {
                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                }
                return Unit
            }
            23 -> {
                val anchor = first as SpanAnchor?
                val state = second as SpanState
                val itemProvider = third as SpanSource
                if (anchor != null) {
                    // Scrolls by the anchor's position relative to the current offset before the
                    // slots are resolved, so they reflect the anchored position.
                    state.scrollTo(state.positionOf(anchor) - state.offset)
                }

                val resolvedSlots: List<Any?> = SpanResolver.resolve(state, null, state.offset, null)
                val center = CollectionOps.pickOrNull(resolvedSlots) as SpanItem?
                val numSpans: Int? = if (center != null) center.group else null
                var itemSet: List<Any?> = itemProvider.itemsAfter(numSpans)
                // When a picked item has a group, the first following item is replaced by a copy
                // that keeps its start, drops its middle value and takes that group. The rest of
                // the list is kept as is.
                if (numSpans != null && !itemSet.isEmpty()) {
                    val prev: SpanItem = itemSet.first() as SpanItem
                    val itemSetWithoutEndOfSet: List<Any?> = itemSet.drop(1)
                    itemSet = listOf(SpanItem(prev.start, null, numSpans)) + itemSetWithoutEndOfSet
                }
                return SpanPage(resolvedSlots + itemSet, itemProvider.hasMore())
            }
            24 -> {
                val onEditValueChange = first as (Any?) -> Any?
                val defaultText: String = second as String
                val showHint = third as MutableValueHolder
                // Emits the default text only when the hint was hidden before this call, and then
                // flips the flag. For example, false emits the event and becomes true, while true
                // just becomes false.
                if (!(showHint.value as Boolean)) {
                    onEditValueChange.invoke(HintTextEvent(defaultText))
                }
                showHint.value = !(showHint.value as Boolean)
                return Unit
            }
            25 -> {
                val function0: DeferredAction17 = first as DeferredAction17
                // The check is against true, so a null checked state runs the third action.
                if (function0.isChecked == true) {
                    (second as () -> Any?).invoke()
                } else {
                    (third as () -> Any?).invoke()
                }
                return Unit
            }
            26 -> {
                val function = first as (Any?) -> Any?
                val tile = second as ContentTile
                val section = third as ContentSection
                val title = tile.title
                val id = tile.id
                val ids = (section.items as Iterable<*>).map { (it as ContentTile).id }
                // Gives the tile's position within its section by id. This is the first match if
                // ids repeat, and -1 if the tile is not in the section.
                val position = ids.indexOf(id)
                function.invoke(TileClickEvent(title, id, position, tile.category, section))
                return Unit
            }
            27 -> {
                val total = first as ValueHolder<*>
                val start = second as ValueHolder<*>
                val end = third as ValueHolder<*>
                val available = (total.value as Number).toFloat()
                val startSize = (start.value as Number).toFloat()
                val remaining = available - ((end.value as Number).toFloat() + startSize)
                // Negative space is clamped to zero. For example, 100 - (80 + 30) = -10 gives 0. A
                // NaN result passes through, because NaN < 0 is false.
                return if (!(remaining < 0.0f)) remaining else 0.0f
            }
            28 -> {
                val screen = first as ShortsPlayerScreen
                val clip = second as ShortsClip
                val view = third as ComposeView
                val viewModel = screen.viewModel()
                val content = clip.content
                val contentCode = content.contentCode
                var pendingCode: String? = null
                // An empty content code is stored as null, so the view model never holds an empty
                // pending code.
                if (contentCode != null && contentCode.length > 0) {
                    pendingCode = contentCode
                }
                viewModel.pendingContentCode = pendingCode
                screen.ctaClicked = true
                // The event keeps the raw content code, even when it is empty, unlike the pending
                // code above.
                val property = EntryEventProperty(
                    "player",
                    "shorts",
                    content.contentCode,
                    clip.clipId,
                    "play_contents_cta"
                )
                NavigationEvents.send(view, EntryNavigationEvent(property))
                return Unit
            }
            else -> {
                val function = first as (Any?) -> Any?
                val item = second as ToggleItem
                val label = third as String
                // The event carries the flipped state, and a null enabled flag counts as off. For
                // example, null or false gives true, and true gives false.
                val newEnabled = item.enabled != true
                function.invoke(ToggleChangedEvent(newEnabled, label))
                return Unit
            }
        }
    }
}
