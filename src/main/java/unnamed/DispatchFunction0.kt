/*
 * Runs one of fifteen small actions on four captured values, picked by the integer kind, so one
 * class can stand in for many different zero-argument callbacks. Each branch casts the four values
 * to the types it expects, then either mutates shared state holders, forwards the values to
 * another call, or launches coroutine work. The secondary constructors only rearrange their
 * arguments into the order the matching branch reads. Kinds 3, 4 and the fallback return what the
 * called method returns, kind 14 returns null, and every other kind returns Unit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.work.impl.foreground.SystemForegroundService
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.ralromex.logger.TvingLog
import java.util.UUID
import kotlin.jvm.internal.Ref

/** Runs one of several small actions, chosen by [kind], on the four captured values. */
class DispatchFunction0(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : Function0<Any?> {

    /**
     * Puts onDismiss in third and options in second, which is the order branch 1 casts them back
     * out of.
     */
    constructor(host: WindowHost, onDismiss: Function0<*>, options: WindowOptions, layout: WindowLayout) :
        this(1, host, options, onDismiss, layout)

    /**
     * Stores function as third and fourth as fourth, so callers can pass the callback out of
     * position.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, function: Function0<*>, kind: Int) :
        this(kind, first, second, function, fourth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // A value whose type does not match its branch fails with a ClassCastException when invoke
        // runs, not when the object is built.
        when (kind) {
            0 -> {
                val clipResult = first as ClipResult
                val playbackController = second as PlaybackController
                val function0 = third as Function0<*>
                val function02 = fourth as Function0<*>
                // The two draft results post an ad-info event to the controller, and the two
                // action results run the third or fourth callback.
                when (clipResult) {
                    DraftMore -> playbackController.post(AdMoreInfo(DraftMore))
                    DraftLater -> playbackController.post(AdMoreInfo(DraftLater))
                    FirstAction -> function0.invoke()
                    SecondAction -> function02.invoke()
                }
                return Unit
            }
            1 -> {
                (first as WindowHost).update(third as Function0<Unit>, second as WindowOptions, fourth as WindowLayout)
                return Unit
            }
            2 -> {
                val onEvent = first as Function1<Any?, Any?>
                val bookmarkItem = second as BookmarkItem
                val scope = third as CoroutineScope2
                val selectable = fourth as MutableState<Any?>
                // The flag is cleared before the event fires and before the coroutine starts, so a
                // second tap during that time does nothing.
                if (selectable.value as Boolean) {
                    selectable.value = false
                    onEvent.invoke(SelectEvent(bookmarkItem.id))
                    CoroutineLauncher.launch(scope, null, null, ToggleBlock(selectable, null, 0), 3)
                }
                return Unit
            }
            // Passes the four values straight through and returns the call's result.
            3 -> return Braze.J1(first as String?, second as Braze, third as String?, fourth as String?)
            4 -> return Braze.U2(first as Braze, second as String?, third as BrazeProperties?, fourth as BrazeProperties?)
            5 -> {
                // The log lines are written only when the fragment manager allows verbose logging.
                val effect = first as androidx.fragment.app.g
                val viewGroup = second as ViewGroup
                val transition = third
                val objectRef = fourth as Ref.ObjectRef<Any?>
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Attempting to create TransitionSeekController")
                }
                effect.q = effect.f.i(viewGroup, transition)
                // When the call returns null, a flag is set on the effect and nothing is written
                // to objectRef; otherwise objectRef gets a runnable built from the effect,
                // transition and container.
                if (effect.q == null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "TransitionSeekController was not created.")
                    }
                    effect.r = true
                } else {
                    objectRef.element = FragmentTransitionRunnable2(effect, transition, viewGroup)
                    if (FragmentManager.isLoggingEnabled(2)) {
                        val from = effect.d
                        val to = effect.e
                        Log.v("FragmentManager", "Started executing operations from " + from + " to " + to)
                    }
                }
                return Unit
            }
            6 -> {
                val engine = first as CompositionEngine
                val playbackEventRouter = second as PlaybackEventRouter
                val reader = third as GroupReader
                val reference = fourth as ContentReference
                val tracker = engine.tracker
                val previousRouter = tracker.router
                // Every swapped field is restored even when the content call throws.
                try {
                    tracker.router = playbackEventRouter
                    val previousReader = engine.reader
                    val previousCounts = engine.groupCounts
                    val previousMap = engine.groupMap
                    // The counts and map are nulled while the swapped reader is in place, so the
                    // content call does not use the outer reader's cached group data.
                    engine.groupCounts = null
                    engine.groupMap = null
                    try {
                        engine.reader = reader
                        val previousEnabled = tracker.enabled
                        try {
                            // Tracking is off only for this one content call.
                            tracker.enabled = false
                            engine.invokeContent(reference.content, reference.locals, reference.parameter, true)
                        } finally {
                            tracker.enabled = previousEnabled
                        }
                    } finally {
                        engine.reader = previousReader
                        engine.groupCounts = previousCounts
                        engine.groupMap = previousMap
                    }
                } finally {
                    tracker.router = previousRouter
                }
                return Unit
            }
            7 -> {
                val watchHistoryUiModel = first as WatchHistoryUiModel
                val selectedCode = second as MutableState<Any?>
                val firstExtra = third as MutableState<Any?>
                val secondExtra = fourth as MutableState<Any?>
                // Selects the item by its media code and clears the two related states, so no
                // values from an earlier selection remain.
                selectedCode.value = watchHistoryUiModel.mediaCode
                firstExtra.value = null
                secondExtra.value = null
                return Unit
            }
            8 -> {
                val start = first as Float?
                val animationData = second as AnimationData
                val end = third as Float?
                val spec = fourth as AnimationSpecSource
                // Casting to Any? makes this an equals check between boxed nullable floats. For
                // example, start 0 with end 1 against stored 0 and 0.5 counts as a change, so the
                // animation is rebuilt from 0 to 1.
                if ((start as Any?) != (animationData.initialValue as Any?) ||
                    (end as Any?) != (animationData.targetValue as Any?)
                ) {
                    animationData.initialValue = start
                    animationData.targetValue = end
                    // Marking the transition running, not settled and changed leads later frames
                    // to drive the new animation.
                    animationData.animation = TargetedAnimation(spec, TypeConverters.floatConverter, start, end, null)
                    (animationData.transition.isRunning as SnapshotStateValue<Any?>).value = true
                    animationData.settled = false
                    animationData.changed = true
                }
                return Unit
            }
            9 -> {
                val sheetController = first as SheetController
                val scope = second as CoroutineScope2
                val scrollAnimator = fourth as ScrollAnimator
                val onDismissed = third as Function0<*>
                // When the sheet is not fully expanded, or has no partially expanded anchor to
                // fall back to, the state-machine coroutine runs and onDismissed is given to its
                // completion handler.
                if (sheetController.currentState() != SheetState.Expanded ||
                    !sheetController.dragState.anchorSet().anchors.containsKey(SheetState.PartiallyExpanded)
                ) {
                    CoroutineLauncher.launch(scope, null, null, StateMachineLambda(sheetController, null, 7), 3)
                        .invokeOnCompletion(ActionLambda7(4, onDismissed))
                    return Unit
                }
                // Otherwise the scroll animation and a different state-machine step start side by
                // side, and no dismissal callback is attached.
                CoroutineLauncher.launch(scope, null, null, ScrollAnimationLambda(scrollAnimator, null, 2), 3)
                CoroutineLauncher.launch(scope, null, null, StateMachineLambda(sheetController, null, 6), 3)
                return Unit
            }
            10 -> {
                val totalDeltaHorizontal = first as MutableLongState
                val onSeek = second as Function1<Long, Any?>
                val playerController = fourth as BasePlayerController
                val onDragEnd = third as Function0<*>
                if (LogConfig.sink != null) {
                    TvingLog.d("PlaybackController", "onDragEnd() called", 3)
                }
                // A drag with no horizontal movement does not seek. For example, a delta of 5000
                // at position 12000 seeks to 17000.
                if (totalDeltaHorizontal.getLongValue() != 0L) {
                    val position = (playerController.positionState.value as Number).toLong()
                    onSeek.invoke(totalDeltaHorizontal.getLongValue() + position)
                }
                // The drag-end callback runs whether or not a seek happened.
                onDragEnd.invoke()
                return Unit
            }
            11 -> {
                val vodInfo = first as VodInfo2
                val selectedCode = second as MutableState<Any?>
                val firstExtra = third as MutableState<Any?>
                val secondExtra = fourth as MutableState<Any?>
                // Does the same as the watch-history branch, but uses the content code as the
                // selected value.
                selectedCode.value = vodInfo.contentCode
                firstExtra.value = null
                secondExtra.value = null
                return Unit
            }
            12 -> {
                val contentViewState = first as ContentViewState
                val owner = second as ContentOwner?
                val items = third as List<*>?
                val history = fourth as List<*>?
                (contentViewState.owner as SnapshotStateValue<Any?>).value = owner
                (contentViewState.items as SnapshotStateValue<Any?>).value = items
                (contentViewState.history as SnapshotStateValue<Any?>).value = history
                return Unit
            }
            13 -> {
                val activeState = first as MutableState<Any?>
                val activeTab = second as ActiveTab?
                val payloadState = third as MutableState<Any?>
                val payload = fourth as TabPayload?
                activeState.value = activeTab
                payloadState.value = payload
                return Unit
            }
            14 -> {
                val notificationUpdater = first as NotificationUpdater
                val id = second as UUID
                val foregroundInfo = third as ForegroundInfo
                val context = fourth as Context
                val workSpecId = id.toString()
                val workSpec = notificationUpdater.workSpecs.find(workSpecId)
                // An unknown or already finished work spec throws, so a foreground request can
                // only affect work that is still running.
                if (workSpec != null && !workSpec.state.isFinished()) {
                    val processor = notificationUpdater.processor
                    // The move from pending to foreground workers and the wake lock check share
                    // the processor lock, so two requests cannot both create a wake lock.
                    synchronized(processor.lock) {
                        WorkLog.get().info(ForegroundProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground")
                        val worker = processor.pendingWorkers.remove(workSpecId)
                        if (worker != null) {
                            // The wake lock is created and acquired only for the first worker
                            // moved while none is held.
                            if (processor.wakeLock == null) {
                                val wakeLock = WakeLocks.create(processor.context)
                                processor.wakeLock = wakeLock
                                wakeLock.acquire()
                            }
                            processor.foregroundWorkers.put(workSpecId, worker)
                            val intent = ForegroundIntents.startForeground(
                                processor.context,
                                WorkIds.idOf(worker.workSpec),
                                foregroundInfo,
                            )
                            processor.context.startForegroundService(intent)
                        }
                    }
                    // Outside the lock, the notify intent passes the id, generation and
                    // notification details to the foreground service so it can show or update the
                    // notification.
                    val generationalId = WorkIds.idOf(workSpec)
                    val intent = Intent(context, SystemForegroundService::class.java)
                    intent.setAction("ACTION_NOTIFY")
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                    intent.putExtra("KEY_GENERATION", generationalId.generation)
                    context.startService(intent)
                } else {
                    throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.",
                    )
                }
                // Returns null rather than Unit.
                return null
            }
            else -> return com.braze.managers.g0.a(
                first as String?,
                second as String?,
                third as String?,
                fourth as com.braze.managers.g0,
            )
        }
    }
}
