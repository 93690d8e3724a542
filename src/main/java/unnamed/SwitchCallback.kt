/*
 * A single Function1 that runs one of many unrelated callbacks, chosen by index. targetToPass is
 * cast to the receiver that the chosen branch needs, and data is the callback's argument. The
 * third primary-constructor argument is never stored. Several indices share the
 * PlayerFragmentAction path, and any index without its own branch also lands there. A target or
 * argument of the wrong type makes the branch throw ClassCastException.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.graphics.toArgb

import com.navercorp.nid.NidOAuth
import com.navercorp.nid.core.data.datastore.NidOAuthInitializingCallback
import com.navercorp.nid.core.data.errorcode.NidOAuthErrorCode
import com.navercorp.nid.oauth.util.NidOAuthCallback
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.host.OnBoardingPermissionActivity

import java.util.ArrayList
import java.util.Objects

@Suppress("UNCHECKED_CAST")
class SwitchCallback(@JvmField val index: Int, @JvmField val targetToPass: Any?, modifierForBody: Any?) : Function1<Any?, Any?> {
    /**
     * This constructor takes the target first and the index second, and passes null for the unused
     * body argument.
     */
    constructor(originalActionObject: Any?, level: Int) : this(level, originalActionObject, null)

    /**
     * Most branches return Unit; branches 3 and 5 return a DisposeAction, 9 returns the
     * WebView, and 11 and 14 return a Boolean.
     */
    override fun invoke(data: Any?): Any? = when (index) {
        // Returns whatever lookup returns; data must be an Int or null.
        0 -> {
            (targetToPass as PositionLookup).lookup(data as Int?)
        }

        // Resets the observed state to null and returns Unit.
        1 -> {
            ((targetToPass as ScopeHolder).state as ObservableState).value = null
            Unit
        }

        // The four handled event types go to the fragment or its HomeFragment host; every other
        // board event is forwarded to the view model.
        2 -> {
            val source = data as BoardEvent
            val source1 = targetToPass as OutStreamAdFragment
            if (source is OnBoardListStateAvailable) {
                source1.listState = source.lazyListState
            } else if (source is PositionChangedEvent) {
                // Without a parent host the event is dropped; a host that is not a HomeFragment
                // throws from the cast.
                source1.findParentHost()?.let {
                    it as HomeFragment
                    // The position is the board's packed background colour.
                    it.backgroundColor = androidx.compose.ui.graphics.Color(source.position.toULong()).toArgb()
                    // The background is repainted only after the colour field has been set.
                    it.updateBackground()
                }
            } else if (source is FlagChangedEvent) {
                source1.findParentHost()?.let {
                    it as HomeFragment
                    it.setBoardFlag(source.flag)
                    it.updateBackground()
                }
            } else if (source is ResetRequestedEvent) {
                source1.resetPlayer()
            } else {
                source1.viewModel.handleEvent(source)
            }
            Unit
        }

        // Shows the dialog and returns an action bound to that dialog, for the caller to run
        // later.
        3 -> {
            val targetDialog: Dialog = targetToPass as Dialog
            targetDialog.show()
            DisposeAction(targetDialog, 12)
        }

        4 -> {
            val nestedInstance = targetToPass as ResultCallback
            nestedInstance.onResult(null)
            Unit
        }

        // Sends DISMISS to the tracker and returns an action bound to the same tracker.
        5 -> {
            val flowControlObject = targetToPass as AnalyticsTracker
            flowControlObject.actions.send(TrackerAction.DISMISS)
            DisposeAction(flowControlObject, 13)
        }

        // Wraps the card in an open-sheet request and handles it on a coroutine in the
        // coordinator's own scope.
        6 -> {
            val coordinator = targetToPass as JobRegistry
            val source = data as ScheduleCardRef
            val sheet = OpenMoreSheet(source)
            Coroutines.launch(coordinator.scope, null, null, SwitchSuspendBlock(coordinator, sheet, null, 26), 3)
            Unit
        }

        7 -> {
            val lifecycleHandler = targetToPass as MutexHandle
            lifecycleHandler.unlock(null)
            Unit
        }

        8 -> {
            val clientBuilder = targetToPass as MyBottomSheet
            val idx = clientBuilder.viewModel
            // The sheet's sign-out coroutine runs in the view model's scope.
            idx.signOut()
            Unit
        }

        9 -> {
            val generator = targetToPass as WebView
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the WebView fills its parent in both
            // directions before it is returned.
            generator.layoutParams =
                ViewGroup.LayoutParams(
                    -1,
                    -1
                )
            generator
        }

        // Index 10 always throws IllegalStateException.
        10 -> throw IllegalStateException("SwitchCallback case 10 (navigationevent-compose: sets a NavigationEventState's transition state) is a library lambda: see SwitchCallbackLibraryCopy.kt")

        11 -> {
            val reference = targetToPass as ItemKey?
            val referenceId = (data as TaggedItem).key
            // Kotlin == is null-safe, so a null target key matches only an item whose key is also
            // null.
            referenceId == reference
        }

        16 -> {
            val wrapper = targetToPass as OnBoardingPermissionActivity
            val permarray = data as Boolean
            val viewModel = wrapper.viewModelLazy.value as OnBoardingViewModel
            val event = PermissionResultEvent(permarray)
            // The permission result is delivered to the view model as an event, processed on its
            // own scope.
            Coroutines.launch(ViewModelScopeProvider.scopeOf(viewModel), null, null, SwitchSuspendBlock(event, viewModel, null, 1), 3)
            Unit
        }

        17 -> {
            val stateInfo = targetToPass as ImagePickHandler
            // A null Uri is ignored and the stored selection is left unchanged.
            val lStateMap = data as Uri?
            lStateMap?.let { source ->
                stateInfo.store.selectedUri.updateState(null, source)
            }
            Unit
        }

        18 -> {
            val qualifiedName = targetToPass as Context
            val workerClass = data as String
            // data must be a non-null String; the parsed URI is opened through a VIEW intent.
            ExternalIntents.startActivitySafely(qualifiedName, Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(workerClass))))
            Unit
        }

        21 -> {
            val selector = targetToPass as Controller
            selector.dispatch(DefaultControllerEvent)
            Unit
        }

        22 -> {
            val startNumber = targetToPass as PlayerDetailViewModel
            val pointInfo = data as PointInfo
            val store = startNumber.stateStore
            val message = "updateSportsRunPoints() called with: pointInfo = $pointInfo"
            // The debug line is written only when a logger is configured.
            if (LogSettings.logger != null) {
                TvingLog.d("PlayerDetailViewModel", message, 3)
            }
            val times = ArrayList<Long>()
            val iterator = pointInfo.points.iterator()
            while (iterator.hasNext()) {
                val time = TimeParsing.parseTime((iterator.next() as PointItem).time)
                // Non-positive parse results are dropped. For example, times parsing to 5000, 0
                // and 12000 keep only 5000 and 12000.
                val positive: Long? = if (time > 0L) time else null
                if (positive != null) {
                    times.add(positive)
                }
            }
            val lastTime = TimeParsing.parseTime(pointInfo.lastTime)
            // A non-positive last time is stored as null.
            val runPoints = RunPoints(times, if (lastTime > 0L) lastTime else null)
            val runPointsState = store.runPoints
            var current: Any?
            do {
                current = runPointsState.value
            } while (!runPointsState.compareAndSet(current, runPoints))
            val label = pointInfo.label
            val labelState = store.pointLabel
            // The label is published the same way, after the run points, so a reader may briefly
            // see the new points with the old label.
            do {
                current = labelState.value
            } while (!labelState.compareAndSet(current, label))
            Unit
        }

        // These indices ignore data and just run the fragment action.
        23, 25, 26, 27, 28 -> {
            val retryStrategy = targetToPass as PlayerFragmentAction
            retryStrategy.invoke()
            Unit
        }

        24 -> {
            val function = targetToPass as Function0<*>
            // The function's return value is discarded.
            function.invoke()
            Unit
        }

        else -> {
            // Reached by every index without its own branch, for example 12 to 15, 19 and 20.
            val srcTag = targetToPass as PlayerFragmentAction
            srcTag.invoke()
            Unit
        }
    }
}
