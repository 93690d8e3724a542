/*
 * Runs the action selected by kind on two captured values, first and second, which each branch
 * casts to the types that action needs; a wrong type throws ClassCastException when invoke runs.
 * Many branches perform a side effect and return Unit. Others return a value: a Transformable, a
 * LayoutRect, a CompositionTrace, true, or whatever a forwarded library call returns. Branches
 * share no state with each other; any state lives in the captured objects, such as a
 * ScrollObservation's remembered readings or a tracker's listener set.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.KeyEvent
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.Channel
import com.braze.enums.DataStoreKey
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.push.BrazePushReceiver
import com.braze.storage.DataStoreProvider
import com.braze.support.BrazeImageUtils
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import java.net.URL
import java.util.UUID

/**
 * kind, first and second are set once in the constructor and read on every invoke, so the same
 * instance repeats the same action each time it is called.
 */
class ActionRunner2(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    @Override
    override fun invoke(): Any? {
        // Kinds 0 to 28 each have their own branch; any other value, including a negative one,
        // falls to else, which treats first as a DataStoreKey and second as a Float.
        return when (kind) {
            0 -> KeyEventHandler.onKeyEvent(first as KeyEventHandler, second as KeyEvent)
            1 -> {
                // Measures how far two scroll ranges moved since the readings stored in oldX and
                // oldY; an axis whose range or old reading is null counts as no movement.
                val it = first as ScrollObservation
                val gestureScope = second as AnchoredDraggableGestureScope
                val horizontalRange = it.horizontalRange
                val verticalRange = it.verticalRange
                val oldX = it.oldX
                val oldY = it.oldY
                // Example: oldX 10 and a horizontal range now reading 15 give deltaOffsetX 5; with
                // oldX null the delta is 0, so such a call only records a baseline at the end.
                val deltaOffsetX = if (horizontalRange != null && oldX != null) {
                    horizontalRange.value.invoke() - oldX
                } else {
                    0f
                }
                val deltaOffsetY = if (verticalRange != null && oldY != null) {
                    verticalRange.value.invoke() - oldY
                } else {
                    0f
                }

                // Overlay bounds are redone only when at least one axis moved; when both deltas
                // are exactly 0f, only the stored readings change.
                if (deltaOffsetX != 0f || deltaOffsetY != 0f) {
                    val core = gestureScope.toVirtualId(it.nodeId)
                    val overlay = gestureScope.currentNodes().get(gestureScope.containerId)
                    if (overlay != null) {
                        // An IllegalStateException while rebuilding bounds is ignored, so one
                        // failed overlay doesn't stop the other overlay, the invalidate or the
                        // shape re-add below.
                        try {
                            gestureScope.shapesById?.setBounds(gestureScope.createRemoveOperation(overlay))
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val selectedOverlay = gestureScope.currentNodes().get(gestureScope.selectedOverlayStateId)
                    if (selectedOverlay != null) {
                        try {
                            gestureScope.selectedOverlay?.setBounds(gestureScope.createRemoveOperation(selectedOverlay))
                        } catch (e: IllegalStateException) {
                        }
                    }

                    gestureScope.view.invalidate()

                    val targetOverlay = gestureScope.currentNodes().get(core)
                    val shape = targetOverlay?.selector?.shape

                    // Ranges are remembered against the virtual id core only when that node has a
                    // selector shape, and what is stored is the range objects themselves, not the
                    // deltas.
                    if (shape != null) {
                        if (horizontalRange != null) {
                            gestureScope.mtShapeOriginalPositionsById.set(core, horizontalRange)
                        }
                        if (verticalRange != null) {
                            gestureScope.mtShapeOriginalRotationsById.set(core, verticalRange)
                        }
                        gestureScope.createAddOperation(shape)
                    }
                }
                // Readings are refreshed on every call, moved or not, by invoking each range
                // again, so the next delta is measured from this reading.
                if (horizontalRange != null) {
                    it.oldX = horizontalRange.value.invoke()
                }
                if (verticalRange != null) {
                    it.oldY = verticalRange.value.invoke()
                }
                Unit
            }

            2 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as Function0<*>).invoke()
                Unit
            }

            3 -> {
                (first as ValueConsumer).accept(second)
                Unit
            }

            4 -> {
                (first as CallbackHolder).callback = second as () -> Unit
                Unit
            }
            // Cases 5, 11 to 17 and 27 onward hand the pair straight to library static methods and
            // return their results unchanged.
            5 -> BackgroundInAppMessagePreparer.a(first as IInAppMessageZippedAssetHtml, second as String)
            6 -> {
                val node = first as BackgroundDrawNode
                val drawScope = second as DrawScopeImpl
                // The outline is rebuilt on each call from the canvas's current size and the
                // layout direction, with drawScope itself passed through as well.
                node.outline = node.shape.createOutline(drawScope.canvasScope.currentSize(), drawScope.layoutDirection, drawScope)
                Unit
            }
            7 -> {
                val controller = first as TrackerController
                val listener = second as TrackerListener
                val tracker = controller.tracker
                // Removal and the emptiness check run together under tracker.lock, so the check
                // sees the set right after this removal; removing a listener that isn't in the set
                // returns false and leaves the receiver registered.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        WorkLogger.get().debug(Trackers.TAG, tracker.javaClass.simpleName + ": unregistering receiver")
                        tracker.appContext.unregisterReceiver(tracker.receiver)
                    }
                }
                Unit
            }

            8 -> {
                val snapshot = first as SnapshotValue
                val state = second as ObservableState
                // state.value is replaced only if primary differs under RangeUtils.isSame or
                // secondary differs by equals; an equal snapshot leaves the existing object in
                // place.
                if (!RangeUtils.isSame(snapshot.primary, (state.value as SnapshotValue).primary) ||
                    snapshot.secondary != (state.value as SnapshotValue).secondary
                ) {
                    state.value = snapshot
                }
                Unit
            }

            9 -> {
                // Transforms run in list order on one scope seeded with holder.current. Example:
                // transforms turning A into B store B and return it. A null holder, or a chain
                // ending in null, returns second instead.
                val holder = first as TransformHolder?
                var fallback = second as Transformable?
                if (holder != null) {
                    val transforms = holder.transforms
                    var current = holder.current
                    if (!transforms.isEmpty()) {
                        val scope = TransformScope(current)
                        val size = transforms.size
                        for (i in 0 until size) {
                            transforms[i].invoke(scope)
                        }
                        current = scope.result
                    }
                    holder.current = current
                    if (current != null) {
                        fallback = current
                    }
                }
                fallback
            }

            10 -> {
                // Launches ScopeTask in the given scope without waiting for it, and this branch
                // returns true.
                CoroutineBuilders.launch(first as CoroutineScope2, null, null, ScopeTask(second as AnimatedTarget, null, 0), 3)
                true
            }
            11 -> Braze.X(first as Braze, second as Context)
            12 -> BrazeActionParser.j(first as Channel, second as Uri)
            13 -> BrazeImageUtils.t(first as URL, second as BitmapFactory.Options)
            14 -> BrazeImageUtils.j(first as String, second as Exception)
            15 -> BrazeImageUtils.b(first as Uri, second as BitmapFactory.Options)
            16 -> BrazePushReceiver.Companion.y(first as String, second as Intent)
            17 -> BrazeUser.B(first as String, second as JSONArray)
            18 -> {
                val provider = first as (() -> LayoutRect?)?
                val coordinator = second as LayoutCoordinator
                if (provider != null) {
                    val rect = provider.invoke()
                    if (rect != null) {
                        // A rect from the provider returns from invoke at once. Otherwise the
                        // result is a rect at offset 0 sized to the coordinator, or null when its
                        // node isn't attached.
                        return rect
                    }
                }
                val attached = if (coordinator.node().isAttached) coordinator else null
                attached?.let { RectFactory.fromOffsetAndSize(0L, ColorUtils.toSize(it.size)) }
            }

            19 -> {
                (first as ItemActions).onItemSelected.invoke(second as SelectableItem)
                Unit
            }

            20 -> {
                val runtime = first as WorkRuntime
                val id = second as UUID
                val database = runtime.database
                // WorkAction kind 18 for this id runs inside one database transaction; scheduling
                // starts only after runInTransaction returns.
                database.runInTransaction(RunnableAdapter(WorkAction(18, runtime, id), 2))
                WorkScheduling.schedule(runtime.configuration, runtime.database, runtime.schedulers)
                Unit
            }

            21 -> {
                (first as (Any?) -> Unit).invoke(second)
                Unit
            }

            22 -> {
                val tracer = first as CompositionTracer
                val target = second
                val composition = tracer.composition
                val table = composition.slotTable
                val reader = table.openReader()
                var location: SlotLocation? = null
                // Finds the group whose key, or the slot whose value, is the target or a holder wrapping it
                try {
                    // Groups are scanned in index order and the first identity match wins; a match
                    // on a group key records slot null, and a match in a slot records that slot's
                    // index.
                    var group = 0
                    search@ while (group < table.groupsSize) {
                        if (reader.hasObjectKey(group)) {
                            val key = reader.objectKey(group)
                            if (key === target || (key as? RememberedValueHolder)?.value === target) {
                                location = SlotLocation(null, group)
                                break@search
                            }
                        }
                        val groups = reader.groups
                        val slotStart = SlotTables.slotStart(groups, group)
                        val next = group + 1
                        // slotCount is the end bound, taken from the groups array entry for the
                        // following group or from reader.slotsSize for the last group, minus this
                        // group's slotStart.
                        val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.slotValue(group, slot)
                            if (value === target || (value as? RememberedValueHolder)?.value === target) {
                                location = SlotLocation(slot, group)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // Closing in finally releases the reader even when a read fails; the trace
                    // below uses a fresh reader.
                    reader.close()
                }
                // With no match the result has no frames and the parent trace is not added; with a
                // match the local frames come first, then composition.parentTrace().
                val frames = if (location != null) {
                    val traceReader = table.openReader()
                    val trace = try {
                        CompositionTraces.collect(traceReader, location.group, location.slot)
                    } finally {
                        traceReader.close()
                    }
                    ListUtils.concat(trace, composition.parentTrace())
                } else {
                    EmptyLists.EMPTY
                }
                CompositionTrace(frames, composition.sourceInfo)
            }

            23 -> {
                (first as (Any?) -> Unit).invoke(second)
                Unit
            }

            24 -> {
                (first as (Any?) -> Unit).invoke((second as ValueEvent).value)
                Unit
            }

            25 -> {
                val callback = first as (String, Any) -> Unit
                val item = second as LabeledValue?
                val label = item?.label ?: ""
                val value = item?.value
                callback.invoke(label, value ?: "")
                Unit
            }

            26 -> {
                val info = second as DarkPatternPopUp.DarkPatternAgreementInfo
                (first as (Any?) -> Unit).invoke(AgreementSelection(info, info.code))
                Unit
            }

            27 -> DataStoreProvider.i(first as DataStoreKey, second as Boolean)
            28 -> DataStoreProvider.g(first as DataStoreKey, second as String)
            else -> DataStoreProvider.l(first as DataStoreKey, second as Float)
        }
    }
}
