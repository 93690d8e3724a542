/*
 * Runs many unrelated two-argument suspending bodies from one class, with the variant field
 * choosing the body and the label field recording where that body resumes. create copies the
 * captured first and second values into a fresh instance bound to a new continuation. invoke calls
 * create and then starts the copy's invokeSuspend with a success result. Each body sets label to
 * the next resume point before calling a suspending function, and returns COROUTINE_SUSPENDED if
 * that call suspended. Later, invokeSuspend runs again with the call's outcome and jumps to the
 * branch for the stored label. Most bodies read a view model, activity, store or flow from one of
 * first and second and a payload from the other.
 */
package unnamed

import android.app.ActivityManager
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.textclassifier.TextClassifier
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.channels.ProducerScope
import com.ralromex.core.webkit.js.WebJsEventInterface
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import androidx.compose.ui.unit.Density
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.download.root.DownloadActivity
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import com.ralromex.player.core.data.download.OfflineDownloadWatchLogWorker
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import net.cj.cjhv.gs.tving.R

class AdRequestCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Selects which of the merged coroutine bodies runs.
    val variant: Int
    /**
     * Resume point of the running body: 0 before the first step, and any higher value after a
     * suspension. Variant 20 never suspends and reads this field as a pixel count, not as a resume
     * point.
     */
    var label: Int = 0
    /**
     * Holds either a captured value or, for variants 2, 17, 21 and 24, the lambda argument that
     * create stores here. Variants 17 and 24 set it to null before suspending, so the instance
     * stops holding that reference while it waits.
     */
    var first: Any? = null
    /**
     * Captured value that create passes unchanged to every new instance; its type depends on
     * variant.
     */
    val second: Any?

    constructor(label: Int, state: MutableState<Any?>, density: Density, completion: Continuation<*>?) : super(2, completion) {
        variant = 20
        this.label = label
        first = state
        second = density
    }

    /**
     * Used by create for variants 2, 17, 21 and 24; first stays null here and create fills it from
     * the lambda argument afterwards.
     */
    constructor(second: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.second = second
    }

    /**
     * Used for every variant that has both values captured up front.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Copies this instance's captured state into a new instance tied to the continuation p1. For
     * example, variant 17 called with a ProducerScope gets a copy whose second is the same
     * observer and whose first is that scope. Variant 20 gets the pixel value through the label
     * argument. Every other variant copies first and second as they are.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(p0: Any?, p1: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            2, 17, 21, 24 -> {
                val coroutine = AdRequestCoroutine(second, p1, variant)
                coroutine.first = p0
                coroutine
            }
            // Passing label through keeps variant 20's pixel count; for this variant that number
            // is data and carries no resume state.
            20 -> AdRequestCoroutine(label, first as MutableState<Any?>, second as Density, p1)
            else -> AdRequestCoroutine(first, second, p1, variant)
        } as Continuation<Unit>
    }

    /**
     * Each call creates a fresh instance, so this receiver's label stays 0 and the receiver can be
     * invoked again. The return value is either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return (create(p0, p1 as Continuation<*>) as AdRequestCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Turns the resumption result into either the plain value or a failure wrapper from
        // ResultUtils.createFailure. ResultChecks.throwOnFailure can then rethrow the stored
        // exception in whichever label branch receives it.
        val p0: Any? = outcome.fold({ it }, { ResultUtils.createFailure(it) })
        // Sentinel that a suspending callee returns in place of a value when it has suspended;
        // each body passes it straight back to its caller.
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (variant) {
            // Sends one download watch-log body through the worker's analytics collector and
            // collects the resulting flow into StateCollector4(worker, 4). The body returns Unit
            // when collection ends.
            0 -> {
                val worker = first as OfflineDownloadWatchLogWorker
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val collector = worker.analyticsCollector
                        val body = second
                        val msg = "sendDownloadWatchLog() called with: body = $body"
                        // The debug line is written only when LogConfig.logger is set; the send
                        // happens either way.
                        if (LogConfig.logger != null) {
                            TvingLog.d("LogAnalyticsCollector", msg, 3)
                        }
                        val flow = collector.sendWatchLog(body as okhttp3.MultipartBody.Part)
                        // label is set before collect, so if collect suspends, the resumption
                        // enters branch 1 and only checks for failure.
                        label = 1
                        if (flow.collect(StateCollector4(worker, 4), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Handles one permission event. A skip clears the first-access preference and emits
            // PermissionSkippedEffect. A result passes the granted flag to onPermissionResult and
            // then emits PermissionDoneEffect. Labels 1, 2 and 3 mark the three suspension points.
            1 -> {
                val viewModel = second as PermissionViewModel
                val sideEffects = viewModel.sideEffects
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val event = first
                        if (event is PermissionSkipped) {
                            val settings = viewModel.settingsRepository
                            // runCatching swallows any exception from the cast chain or the write,
                            // so a failed preference write still lets the skip effect be emitted.
                            runCatching {
                                ((settings.appConfig.preferenceHolder as PreferenceHolder).prefs as PreferenceStore)
                                    .put("PREF_FIRST_ACCESS_PERMISSION", false)
                            }
                            label = 1
                            if (sideEffects.emit(PermissionSkippedEffect, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // Only PermissionSkipped and PermissionResult are handled; any other
                        // event, including null, throws NoWhenBranchMatchedException.
                        if (event !is PermissionResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        label = 2
                        if (PermissionViewModel.onPermissionResult(viewModel, event.granted, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(p0)
                        return Unit
                    }
                    // Resuming after onPermissionResult falls out of the when, so the done effect
                    // is still emitted below, at label 3.
                    2 -> ResultChecks.throwOnFailure(p0)
                    3 -> {
                        ResultChecks.throwOnFailure(p0)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                label = 3
                if (sideEffects.emit(PermissionDoneEffect, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Builds a pipeline from the holder's flow and collects it into StateCollector4(first,
            // 6), where first is the lambda argument. Null values are dropped, and each remaining
            // value is transformed. Repeats of the transformed value are skipped. flatMapLatest
            // cancels the follow flow of the previous value when a new one arrives, and conflate
            // keeps only the newest item when the collector falls behind.
            2 -> {
                val source = second as FlowSource
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val flow = source.holder.flow
                        val filtered = flow.filter { it != null }
                        val transformed = filtered.map { source.holder.transform(it) }
                        val wrapped = transformed.distinctUntilChanged()
                        val combined = wrapped.flatMapLatest { source.holder.follow(it) }.conflate()
                        label = 1
                        if (combined.collect(StateCollector4(first, 6), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Receives from the web interface's channel as a flow and passes each element to
            // HandlerCollector(second, 27). With receiveAsFlow, each element goes to only one
            // collector, and collection ends when the channel is closed.
            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val flow = (first as WebJsEventInterface).channel.receiveAsFlow()
                        label = 1
                        if (flow.collect(HandlerCollector(second, 27), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Collects the hub's events flow into HandlerCollector(second, 28) until that flow
            // completes or the coroutine is cancelled.
            4 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val flow = (first as MessageHub).events
                        label = 1
                        if (flow.collect(HandlerCollector(second, 28), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Runs the suspending block in second with the classifier from first and returns the
            // block's own result. If the classifier is null, the block is never called and the
            // body returns null.
            5 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val classifier = first as TextClassifier?
                        if (classifier != null) {
                            val block = second as Function2<Any?, Any?, Any?>
                            label = 1
                            val value = block.invoke(classifier, this)
                            // If the block suspends, the value it later resumes with arrives in
                            // branch 1 and is returned as the result.
                            return if (value === suspended) suspended else value
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(p0)
                        return p0
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }
            // collectLatest cancels the handling of an earlier event as soon as a newer one
            // arrives, so only the latest event's HandlerCollector(second, 6) emit is guaranteed
            // to finish.
            6 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        label = 1
                        if (CompiledCalls.run(this) { AppEventBus.events.collectLatest { HandlerCollector(second, 6).emit(it) } } === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Emits the captured action into the view model's actions flow; if the emit suspends,
            // label 1 resumes it and only checks for failure.
            7 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val actions = (first as ContentViewModel).actions
                        label = 1
                        if (actions.emit(second, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Resets the paused-ad state to null and then collects the repository's paused-ad flow
            // for the captured parameters into PlayerAdCollector(viewModel, 1).
            8 -> {
                val viewModel = first as PlayerDetailViewModel
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val adState = viewModel.adState
                        // The compareAndSet loop retries until the swap succeeds, so the state
                        // ends as null even while other writers change it concurrently.
                        while (true) {
                            val current = adState.value
                            if (adState.compareAndSet(current, null)) {
                                break
                            }
                        }
                        val flow = viewModel.adRepository.requestPausedAd(second as PausedAdParams)
                        label = 1
                        if (flow.collect(PlayerAdCollector(viewModel, 1), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Requests an ad for the string key and collects the results into AdEventTracker(key,
            // 5); the same key is captured by both calls.
            9 -> {
                val key = second as String
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val flow = (first as PlayerDetailViewModel).adRepository.requestAd(key)
                        label = 1
                        if (flow.collect(AdEventTracker(key, 5), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Emits the captured value into the view model's adEvents flow.
            10 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val adEvents = (first as PlayerDetailViewModel).adEvents
                        label = 1
                        if (adEvents.emit(second, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Sets the indicator style from an integer position without suspending. The condition
            // is true only when position is 0: position 0 gives the secondary style, while 1, 2 or
            // -1 give the primary style.
            11 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val indicatorState = (first as PlayerDetailViewModel).indicatorState
                        val position = second as Int
                        val style = if (position != 1 && position == 0) SecondaryIndicator.style else PrimaryIndicator.style
                        label = 1
                        indicatorState.value = style
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Writes the captured value into selectedState directly; nothing in this branch
            // suspends.
            12 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val selectedState = (first as PlayerDetailViewModel).selectedState
                        label = 1
                        selectedState.value = second
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Merges several player flows into one list and writes each new list to screenState.
            // loading is true when either buffering or loading is true. The optional extra flow in
            // second is left out when it is null, so each list has four or five entries. combine
            // emits only after every input flow has produced a value. distinctUntilChanged then
            // drops lists equal to the previous one.
            13 -> {
                val controller = first as PlayerScreenController
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val playback = controller.playerStates().playback.distinctUntilChanged()
                        val loading = combine(
                            controller.playerStates().buffering,
                            controller.playerStates().loading,
                        ) { buffering, loading -> buffering || loading }
                        val quality = controller.playerStates().quality.distinctUntilChanged()
                        val visibility = controller.controlStates().visibility.distinctUntilChanged()
                        // filterNotNull removes the optional flow when it is null, so combine
                        // receives an array of only the flows that exist.
                        val flows = (listOf<kotlinx.coroutines.flow.Flow<*>?>(playback, loading, quality, visibility, second as kotlinx.coroutines.flow.Flow<*>?).filterNotNull()
                                as Collection<kotlinx.coroutines.flow.Flow<*>>).toTypedArray()
                        val combined = combine(*flows) { values -> values.toList() }.distinctUntilChanged()
                        label = 1
                        if (combined.collect(kotlinx.coroutines.flow.FlowCollector<List<Any?>> { controller.screenState.value = it }, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Waits until playback is true and the position has reached the Long threshold in
            // second. It returns the first combined value that CompiledCalls.isTrue accepts. For
            // example, with a threshold of 5000, a position of 4999 yields false and 5000 yields
            // true, provided playback is on.
            14 -> {
                val controller = first as PlayerScreenController
                val value: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val playback = controller.playerStates().playback
                        val position = controller.playerStates().position
                        val combined = combine(playback, position) { playing, at -> playing && at >= (second as Long) }
                        label = 1
                        value = CompiledFlowCalls.first(combined, CompiledCalls.isTrue, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(p0)
                        value = p0
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On a direct result, value is the result of first; after a resumption it is the
                // resumed p0.
                return value
            }
            // Applies one prerelease event to uiState. A received detail is passed to loadDetail,
            // which may suspend. Ignored and refreshed events change nothing. An item selection
            // updates the selected id. A clear replaces the state with PrereleaseClearedState. Any
            // other event throws NoWhenBranchMatchedException.
            15 -> {
                val viewModel = second as PrereleaseViewModel
                val uiState = viewModel.uiState
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val event = first
                        if (event is PrereleaseDetailReceived) {
                            label = 1
                            if (PrereleaseViewModel.loadDetail(viewModel, event.detail, this) === suspended) {
                                return suspended
                            }
                        } else if (event !is PrereleaseDetailIgnored) {
                            if (event is PrereleaseItemSelected) {
                                val itemId = event.itemId
                                val value = uiState.value
                                // The selection is copied in only when the current state is
                                // PrereleaseContentState; any other state is left unchanged and
                                // the selection is lost.
                                if (value is PrereleaseContentState) {
                                    uiState.value = value.copy(selectedItemId = itemId)
                                }
                            } else if (event != PrereleaseRefreshed) {
                                if (event != PrereleaseCleared) {
                                    throw NoWhenBranchMatchedException()
                                }
                                uiState.value = PrereleaseClearedState
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Handles one navigation event. NavigateToRoute navigates with its own route and
            // arguments. RenavigateEvent repeats the view model's last route and arguments.
            // CloseEvent emits CloseEffect. Labels 1, 2 and 3 mark where each of these three paths
            // resumes.
            16 -> {
                val viewModel = second as NavigationViewModel
                if (label == 0) {
                    ResultChecks.throwOnFailure(p0)
                    val event = first
                    if (event is NavigateToRoute) {
                        val route = event.route
                        val arguments = event.arguments
                        label = 1
                        if (NavigationViewModel.navigate(viewModel, route, arguments, this) === suspended) {
                            return suspended
                        }
                    } else if (event == RenavigateEvent) {
                        val route = viewModel.lastRoute
                        val arguments = viewModel.lastArguments
                        label = 2
                        if (NavigationViewModel.navigate(viewModel, route, arguments, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // Any event that is none of the three handled kinds throws
                        // NoWhenBranchMatchedException.
                        if (event != CloseEvent) {
                            throw NoWhenBranchMatchedException()
                        }
                        val effects = viewModel.effects
                        label = 3
                        if (effects.emit(CloseEffect, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // All three resume points only need the failure check, because each path ends
                    // right after its single suspending call.
                    if (label != 1 && label != 2 && label != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(p0)
                }
                return Unit
            }
            // Produces preference values into the ProducerScope held in first. It registers a
            // PreferenceChangeSender on the shared preferences and sends the current value
            // straight away, so collectors get a value before any change happens. It then waits in
            // awaitClose, passing a DispatchAction built from the same preferences and listener.
            // If the preferences are null, no listener is registered, but the current value is
            // still sent.
            17 -> {
                val observer = second as PreferenceObserver
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val scope = first as ProducerScope<Any?>
                        val preferences: SharedPreferences? =
                            (observer.preferenceStore as PreferenceStore).getPreferences()
                        val listener = PreferenceChangeSender(scope, observer)
                        preferences?.registerOnSharedPreferenceChangeListener(listener)
                        val current = observer.currentValue()
                        val channel = scope as ProducerScope<Any?>
                        // trySend never suspends; if the channel cannot take the value, the
                        // returned result is ignored and that value is not delivered.
                        channel.trySend(current)
                        val onClose = DispatchAction(6, preferences, listener)
                        // first is cleared before suspending; the local channel variable still
                        // holds the scope that awaitClose needs.
                        first = null
                        label = 1
                        if (CompiledFlowCalls.awaitClose(channel, onClose, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Calls the API client with the token and logs the exception if the call fails; the
            // body returns Unit whether it succeeds or fails. CancellationException is rethrown,
            // so cancelling the coroutine still stops it. Any other Exception is turned into a
            // failure value.
            18 -> {
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var outcome: Any?
                if (label == 0) {
                    ResultChecks.throwOnFailure(p0)
                }
                try {
                    if (label == 0) {
                        val api = first as ApiClient
                        val token = second as String
                        label = 1
                        outcome = api.request("app", "v2.4", token, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(p0)
                        outcome = p0
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    outcome = ResultUtils.createFailure(e)
                }
                // The exception, if any, is taken from the failure wrapper; a successful outcome
                // yields null and nothing is logged.
                val error = ResultUtils.exceptionOf(outcome)
                if (error != null) {
                    TvingLog.e(error)
                }
                return Unit
            }
            // Dispatches one menu event to a view-model call or an effect emission, with a
            // distinct label for each kind. LinkClick and MoreClick also send a log after their
            // effect is emitted. Any unlisted event type throws NoWhenBranchMatchedException.
            19 -> {
                val event = first
                val viewModel = second as MenuViewModel
                val logSender = viewModel.logSender
                val effects = viewModel.effects
                val screen = LogScreen.main
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        when (event) {
                            is MenuRefresh -> {
                                label = 1
                                if (MenuViewModel.load(viewModel, true, this) === suspended) {
                                    return suspended
                                }
                            }
                            is MenuLoad -> {
                                label = 2
                                if (MenuViewModel.load(viewModel, false, this) === suspended) {
                                    return suspended
                                }
                            }
                            is MenuFilterChanged -> {
                                // The filter is stored with a compareAndSet retry loop before
                                // reloading, so a concurrent update to uiState is not overwritten
                                // by a stale copy.
                                val uiState = viewModel.uiState
                                while (true) {
                                    val value = uiState.value
                                    if (uiState.compareAndSet(value, (value as MenuUiState).copy(filter = event.filter))) {
                                        break
                                    }
                                }
                                label = 3
                                if (MenuViewModel.load(viewModel, true, this) === suspended) {
                                    return suspended
                                }
                            }
                            is MenuItemClick -> {
                                label = 4
                                if (MenuViewModel.selectItem(viewModel, event.item, this) === suspended) {
                                    return suspended
                                }
                            }
                            is MenuOpen -> {
                                label = 6
                                if (MenuViewModel.openMenu(viewModel, event.id, this) === suspended) {
                                    return suspended
                                }
                            }
                            is ContentOpen -> {
                                label = 7
                                if (MenuViewModel.openContent(viewModel, event.id, this) === suspended) {
                                    return suspended
                                }
                            }
                            is UrlOpen -> {
                                label = 8
                                if (MenuViewModel.openUrl(viewModel, event.url, this) === suspended) {
                                    return suspended
                                }
                            }
                            is LinkClick -> {
                                label = 9
                                if (effects.emit(OpenLinkEffect(event.link), this) === suspended) {
                                    return suspended
                                }
                            }
                            is MoreClick -> {
                                label = 10
                                if (effects.emit(ShowMoreEffect(), this) === suspended) {
                                    return suspended
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This runs both when the emit finished at once and after a resumption, because
                // label was set to 9 or 10 before the emit. The link's title comes from
                // LinkText.titleOf and goes into a ClickLog. A more click sends ScreenLog(screen,
                // 8).
                if (label == 9) {
                    val link = (event as LinkClick).link
                    val title = LinkText.titleOf(link)
                    logSender.send(ClickLog(screen, LogData(title = title, link = link)))
                } else if (label == 10) {
                    logSender.send(ScreenLog(screen, 8))
                }
                return Unit
            }
            // Converts the pixel count held in label to dp with the captured Density and stores
            // the result in the state. A value of zero or below leaves the state unchanged. For
            // example, 300 px at a density of 2 gives 150 dp.
            20 -> {
                ResultChecks.throwOnFailure(p0)
                val value = label
                if (value > 0) {
                    val state = first as MutableState<Any?>
                    val size = with(second as Density) { value.toDp() }
                    state.value = size
                }
                return Unit
            }
            // Collects AppEventBus.events into AppEventForwarder(27, events, first), where events
            // is the bus from second and first is the lambda argument.
            21 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val events = second as AppEventBus
                        val flow = AppEventBus.events
                        label = 1
                        flow.collect(AppEventForwarder(27, events, first), this)
                        return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(p0)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Passes the activity, Lifecycle.State.STARTED and a block to
            // CompiledFlowCalls.repeatOnLifecycle. The block calls the suspending function in
            // second with that activity.
            22 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val activity = first as AppCompatActivity
                        val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { (second as suspend (AppCompatActivity) -> Unit)(activity) }
                        label = 1
                        if (CompiledFlowCalls.repeatOnLifecycle(activity, Lifecycle.State.STARTED, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Requests the intro ad for the string key through the activity's analytics and
            // collects the results into AdEventTracker(key, 7).
            23 -> {
                val key = second as String
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val flow = (first as ScaleupIntroActivity).analytics.requestIntroAd(key)
                        label = 1
                        if (flow.collect(AdEventTracker(key, 7), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Turns one intro-screen event into an action on the activity: a dialog, a navigation,
            // a store launch, finishing, or exiting the process. Dialogs are shown with the tag
            // "TdsDialog". Deep-link, proceed and retry events call suspending activity methods,
            // and their results may be COROUTINE_SUSPENDED.
            24 -> {
                val event = first
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val activity = second as ScaleupIntroActivity
                        first = null
                        // label becomes 1 before the dispatch, so if one of the suspending
                        // branches suspends, it resumes into branch 1.
                        label = 1
                        val outcome: Any? = when (event) {
                            is IntroIdle -> Unit
                            is IntroEmulatorDetected -> {
                                val title = TdsDialogData.Title(
                                    activity.getString(R.string.dialog_title_not_running_on_emulator),
                                    false
                                )
                                val description = activity.getString(R.string.dialog_description_not_running_on_emulator)
                                val res = UiText.Res(R.string.scaleupintro_msgboxemulatorleft)
                                val action = TdsDialogData.ButtonAction(res, null)
                                val dialog = TdsDialogFactory.newDialog(
                                    TdsDialogData(title, description, null, action, null, 441), false,
                                    null, IntroDialogDismissAction(activity, 0), 12
                                )
                                dialog.show(activity.supportFragmentManager, "TdsDialog")
                                Unit
                            }
                            is IntroNetworkDisconnected -> {
                                val title = TdsDialogData.Title(
                                    activity.resources.getString(R.string.dialog_description_not_connected_network),
                                    false
                                )
                                val confirm = activity.getString(R.string.common_confirm)
                                val onConfirm = IntroDialogButtonAction(activity, 1)
                                val raw = UiText.Raw(confirm)
                                val action = TdsDialogData.ButtonAction(raw, onConfirm)
                                val dialog = TdsDialogFactory.newDialog(
                                    TdsDialogData(title, "", null, action, null, 441), false, null,
                                    null, 26
                                )
                                dialog.show(activity.supportFragmentManager, "TdsDialog")
                                Unit
                            }
                            is IntroOpenDownloads -> {
                                activity.navigator()
                                // Opens DownloadActivity with KEY_IS_SHOW_ENDING_DIALOG set to
                                // true in its extras bundle.
                                ActivityStarter.start(
                                    activity, DownloadActivity::class.java, null,
                                    androidx.core.os.bundleOf(Pair("KEY_IS_SHOW_ENDING_DIALOG", true)), null, 10
                                )
                                Unit
                            }
                            is IntroRootedDevice -> {
                                val title = TdsDialogData.Title(
                                    activity.getString(R.string.error_play_drm_on_rooted_device_title),
                                    false
                                )
                                val description = activity.getString(R.string.error_play_drm_on_rooted_device)
                                val res = UiText.Res(R.string.scaleupintro_msgboxemulatorleft)
                                val action = TdsDialogData.ButtonAction(res, null)
                                val dialog = TdsDialogFactory.newDialog(
                                    TdsDialogData(title, description, null, action, null, 441), false,
                                    null, IntroDialogDismissAction(activity, 7), 12
                                )
                                dialog.show(activity.supportFragmentManager, "TdsDialog")
                                Unit
                            }
                            is IntroNoticeMessage -> {
                                val title = TdsDialogData.Title("", false)
                                val message = event.message
                                val res = UiText.Res(R.string.common_confirm)
                                val action = TdsDialogData.ButtonAction(res, null)
                                val dialog = TdsDialogFactory.newDialog(
                                    TdsDialogData(title, message, null, action, null, 441), false, null,
                                    IntroDialogDismissAction(activity, 9), 12
                                )
                                dialog.show(activity.supportFragmentManager, "TdsDialog")
                                Unit
                            }
                            is IntroForceUpdate -> {
                                val title = TdsDialogData.Title("", false)
                                val message = event.message
                                val res = UiText.Res(R.string.scaleupintro_msgboxforceupdateleft)
                                val onUpdate = IntroDialogButtonAction(activity, 2)
                                val action = TdsDialogData.ButtonAction(res, onUpdate)
                                val res1 = UiText.Res(R.string.scaleupintro_msgboxemulatorleft)
                                val onClose = IntroDialogButtonAction(activity, 3)
                                val action1 = TdsDialogData.ButtonAction(res1, onClose)
                                val dialog = TdsDialogFactory.newDialog(
                                    TdsDialogData(title, message, null, action, action1, 313), false,
                                    null, null, 24
                                )
                                dialog.show(activity.supportFragmentManager, "TdsDialog")
                                Unit
                            }
                            is IntroOptionalUpdate -> {
                                val title = TdsDialogData.Title("", false)
                                val message = event.message
                                val res = UiText.Res(R.string.common_confirm)
                                val onConfirm = IntroDialogButtonAction(activity, 4)
                                val action = TdsDialogData.ButtonAction(res, onConfirm)
                                val res1 = UiText.Res(R.string.common_cancel)
                                val onCancel = IntroDialogButtonAction(activity, 5)
                                val action1 = TdsDialogData.ButtonAction(res1, onCancel)
                                val dialog = TdsDialogFactory.newDialog(
                                    TdsDialogData(title, message, null, action, action1, 313), false,
                                    IntroDialogDismissAction(activity, 10), null, 20
                                )
                                dialog.show(activity.supportFragmentManager, "TdsDialog")
                                Unit
                            }
                            is IntroDeepLink -> activity.handleDeepLink(event.value, this)
                            is IntroProceed -> activity.proceed(this)
                            is IntroRetry -> activity.retry(this)
                            is IntroOpenStore -> {
                                // Tries up to three ways to open an app store, finishing the
                                // activity after whichever launch succeeds. First, if the
                                // installer package is in OneStoreInstallers.packages, it opens a
                                // fixed store address; otherwise it opens the event's url. If that
                                // launch throws, it tries the second tier. If the second tier
                                // throws too, it opens a web address chosen by the same
                                // market-name check.
                                val url = event.url
                                val navigator = activity.navigator()
                                try {
                                    // The installer package from InstallSource decides which
                                    // address is opened in the first tier.
                                    if (OneStoreInstallers.packages.contains(InstallSource.getInstallerPackage(activity))) {
                                        val intent = Intent("android.intent.action.VIEW")
                                        intent.data = Uri.parse("https://onesto.re/0001000965")
                                        activity.startActivity(intent)
                                        activity.finish()
                                    } else {
                                        val intent = Intent("android.intent.action.VIEW")
                                        intent.data = Uri.parse(url)
                                        activity.startActivity(intent)
                                        activity.finish()
                                    }
                                } catch (e: Exception) {
                                    // Second tier: a market-scheme search intent is used unless
                                    // the configured market name is one of the three listed names,
                                    // in which case IntroNavigator.openTStore is used.
                                    val config = (navigator.settings as SettingsRepository).appConfig
                                    try {
                                        val market = config.getMarketName()
                                        if ("tstore" != market && "tstore_test" != market && "tstore_dev" != market) {
                                            val intent = Intent("android.intent.action.VIEW")
                                            intent.data = Uri.parse("market://search?q=tving&c=apps")
                                            activity.startActivity(intent)
                                        } else {
                                            IntroNavigator.openTStore(activity)
                                        }
                                        activity.finish()
                                    } catch (e1: Exception) {
                                        // Third tier: the market name is read again and picks one
                                        // of two web addresses, and the activity finishes after
                                        // the launch.
                                        val market = config.getMarketName()
                                        val storeUrl =
                                            if ("tstore" != market && "tstore_test" != market && "tstore_dev" != market)
                                                "http://play.google.com/store/search?q=tving&c=apps"
                                            else
                                                "http://www.tstore.co.kr"
                                        val intent = Intent("android.intent.action.VIEW")
                                        intent.data = Uri.parse(storeUrl)
                                        activity.startActivity(intent)
                                        activity.finish()
                                    }
                                }
                                Unit
                            }
                            is IntroFinish -> {
                                activity.finish()
                                Unit
                            }
                            is IntroExit -> {
                                // Moves the task to the back, asks ActivityManager to kill
                                // background processes for this package, finishes, and finally
                                // kills the current process. killProcess comes last, so the Unit
                                // after it is not reached in the normal case.
                                activity.moveTaskToBack(true)
                                val systemService = activity.getSystemService("activity")
                                (systemService as ActivityManager).killBackgroundProcesses(activity.packageName)
                                activity.finish()
                                android.os.Process.killProcess(android.os.Process.myPid())
                                Unit
                            }
                            is IntroTemporaryError -> {
                                val title = TdsDialogData.Title(
                                    activity.getString(R.string.dialog_temporary_error_msg),
                                    false
                                )
                                val res = UiText.Res(R.string.common_confirm)
                                val action = TdsDialogData.ButtonAction(res, null)
                                val dialog = TdsDialogFactory.newDialog(
                                    TdsDialogData(title, null, null, action, null, 445), false,
                                    null, IntroDialogDismissAction(activity, 11), 12
                                )
                                dialog.show(activity.supportFragmentManager, "TdsDialog")
                                Unit
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Only the deep-link, proceed and retry branches can produce the
                        // suspension sentinel; every other branch yields Unit.
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Builds a snapshotFlow that emits whether the state in first equals second each time
            // the read snapshot changes. It waits for the first value that CompiledCalls.isTrue
            // accepts and then returns true.
            25 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val flow = androidx.compose.runtime.snapshotFlow<Any?>({ (first as androidx.compose.runtime.State<*>).value == second })
                        label = 1
                        if (CompiledFlowCalls.first(flow, CompiledCalls.isTrue, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return true
            }
            // Emits the captured value into the keyword view model's effects flow.
            26 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val effects = (first as KeywordViewModel).effects
                        label = 1
                        if (effects.emit(second, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Emits the captured value into the keyword view model's navigation flow.
            27 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val navigation = (first as KeywordViewModel).navigation
                        label = 1
                        if (navigation.emit(second, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Loads results for one keyword. It first sets that keyword's state to KeywordLoading
            // and then fetches from the repository. A success stores KeywordLoaded, holding the
            // keyword type and a copy of the list; a failure stores KeywordFailed.
            28 -> {
                val keyword = second as String
                val viewModel = first as KeywordViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        KeywordViewModel.setState(viewModel, keyword, KeywordLoading)
                        val repository = viewModel.repository
                        label = 1
                        response = repository.fetch(keyword, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(p0)
                        // After a resumption, the resumed value is unwrapped as a Result into
                        // either its value or a failure wrapper, so the checks below treat both
                        // cases the same way.
                        response = (p0 as Result<Any?>).fold({ it }, { ResultUtils.createFailure(it) })
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On success, the type comes from KeywordUtils.typeOf and the keyword then goes
                // through KeywordUtils.validate. For example, a fetch that returns two items
                // stores KeywordLoaded with the keyword's type and a two-item copy.
                if (ResultUtils.exceptionOf(response) == null) {
                    val list = response as List<*>
                    val type = KeywordUtils.typeOf(keyword)
                    KeywordUtils.validate(keyword)
                    KeywordViewModel.setState(viewModel, keyword, KeywordLoaded(type, list.toList()))
                }
                // The failure check is separate and runs after the success block, so a failed
                // fetch always ends in KeywordFailed.
                if (ResultUtils.exceptionOf(response) != null) {
                    KeywordViewModel.setState(viewModel, keyword, KeywordFailed)
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p0)
                        val events = (first as DetailViewModel).events
                        label = 1
                        if (events.emit(second, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p0)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
