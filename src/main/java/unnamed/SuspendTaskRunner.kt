/*
 * Runs one of many unrelated suspend bodies through a single coroutine class. The constructors
 * store a body index and up to two captured values. create builds a fresh instance that carries
 * the lambda argument, and invoke starts that instance by calling invokeSuspend with a success
 * result. invokeSuspend dispatches on taskIndex, and each body is a state machine: before every
 * suspending call it stores its next resume point in state, and it returns COROUTINE_SUSPENDED
 * when that call suspends. On resumption the same body is entered again with the resumed value,
 * rethrows any failure, and continues from the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.analytics.crashlytics.CrashlyticsInitializer
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.domain.home.model.popup.BackOfficePopUp
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.time.Instant
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.CancellationException

/**
 * Several suspend lambdas merged into one class; [taskIndex] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskRunner : SuspendLambda, Function2<Any?, Any?, Any?> {

    /** Resume point of the running body. */
    @JvmField
    var state: Int = 0

    /**
     * Selects the body that invokeSuspend and invoke run. It is fixed at construction, and create
     * copies it into every new instance, except that an index outside 0..28 becomes 29.
     */
    @JvmField
    val taskIndex: Int

    /**
     * First value the body works on, either captured at construction or set by create from the
     * lambda argument. Some bodies overwrite it or set it to null while they run, so a resumed
     * body sees whatever the earlier step left here.
     */
    @JvmField
    var arg0: Any? = null

    /**
     * Second captured value, set once by a constructor. Each body casts it to the view model,
     * repository or other object it works with.
     */
    @JvmField
    val arg1: Any?


    constructor(captured: Any?, completion: Continuation<Any?>?, taskIndex: Int) : super(2, completion) {
        // This form leaves arg0 null, because create fills it afterwards with the lambda argument
        // for the indexes that take one.
        this.taskIndex = taskIndex
        arg1 = captured
    }

    /**
     * Both values are captured up front. The arity passed to super is two: the lambda argument
     * plus the continuation.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, taskIndex: Int) : super(2, completion) {
        this.taskIndex = taskIndex
        arg0 = first
        arg1 = second
    }

    /**
     * Fetches the back office popup and emits whether it should be shown.
     */
    private fun showPopupIfNeeded(result: Any?): Any? {
        // arg1 supplies the popup repository, the config store and the popup preferences. arg0 is
        // the FlowCollector that receives the resulting PopupState. Both are read again on every
        // entry, including after a resumption.
        val useCase = arg1 as ApiServiceHolder
        val collector = arg0 as kotlinx.coroutines.flow.FlowCollector<Any?>
        // Any suspending call below that returns this sentinel has suspended. The body must then
        // return it unchanged, and it is entered again later with the call's result.
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val fetched: Any?
        when (state) {
            // First entry: reads the popup URI from the config cache and requests the popup. state
            // is set to 1 first, so that a suspended getPopup resumes into the branch below.
            0 -> {
                ResultChecks.throwOnFailure(result)
                val repository = useCase.popupRepository as PopupRepository
                val configStore = useCase.configStore as ConfigStore
                val url = (configStore.source as ConfigCache).get(ConfigKey.POPUP_URI) as String?
                arg0 = collector
                state = 1
                // A missing URI is passed as an empty string rather than null.
                fetched = repository.getPopup(url ?: "", this)
                if (fetched === suspended) {
                    return suspended
                }
            }
            // Resumed after getPopup suspended: the resumed value is the fetched popup. It joins
            // the same decision code that a non-suspending first call reaches.
            1 -> {
                ResultChecks.throwOnFailure(result)
                fetched = result
            }
            // Resumed after the final emit suspended. The decision was already delivered, so the
            // body just finishes.
            2 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // From here on the popup is turned into HiddenPopup or VisiblePopup, using values stored
        // per popup code.
        val popUp = fetched as BackOfficePopUp
        val popupPreferences = useCase.popupPreferences as PopupPreferences
        val code = popUp.code
        val store = (popupPreferences.storage as PopupStorage).store
        // All three per-popup keys end in the popup code, so the choices for one code never affect
        // another code.
        val disabledDayKey = "POPUP_DISABLED_DAY_$code"
        val preferences: SharedPreferences? = store.getPreferences()
        // -1 means no day count is stored, or no SharedPreferences object is available.
        val disabledDays = preferences?.getInt(disabledDayKey, -1) ?: -1
        val popupState: PopupState = run decide@{
            // A stored "user viewed" flag, or an empty code, hides the popup before any date logic
            // runs.
            if (store.getBoolean("IS_USER_VIEW_POPUP", false) || code.length == 0) {
                return@decide HiddenPopup
            }
            // A saved code together with a stored day count means a "don't show for N days" choice
            // is in effect for this code. Without both, the day check is skipped and only the end
            // date decides.
            val savedCodeLength = store.getString("POPUP_CODE_$code", "").length
            if (savedCodeLength > 0 && disabledDays != -1) {
                // A stored count of 0 keeps the popup hidden for as long as these values remain
                // stored.
                if (disabledDays == 0) {
                    return@decide HiddenPopup
                }
                val clickDateKey = "POPUP_DISABLED_DAY_BUTTON_CLICK_DATE_$code"
                val clickPreferences: SharedPreferences? = store.getPreferences()
                // The click time defaults to -1 when it is missing. It is then treated like any
                // other timestamp by the hour calculation below.
                val clickDate = clickPreferences?.getLong(clickDateKey, -1L) ?: -1L
                val now = System.currentTimeMillis()
                // Hours between the "don't show for N days" click and now, both truncated to the hour.
                val elapsedHours: Long = try {
                    // Each timestamp is formatted by formatHour, split on '-' into four integers
                    // and rebuilt by toMillis. Both values are then divided down to whole hours
                    // before they are subtracted.
                    val clicked = DateTimeUtils.formatHour(clickDate).split("-")
                    val clickedMillis = DateTimeUtils.toMillis(
                        clicked[0].toInt(), clicked[1].toInt(), clicked[2].toInt(), clicked[3].toInt()
                    )
                    val current = DateTimeUtils.formatHour(now).split("-")
                    DateTimeUtils.toMillis(
                        current[0].toInt(), current[1].toInt(), current[2].toInt(), current[3].toInt()
                    ) / 1000L / 60L / 60L - clickedMillis / 1000L / 60L / 60L
                } catch (e: Throwable) {
                    // A malformed date or missing field counts as 0 hours instead of throwing, so
                    // the popup check never crashes on bad stored data.
                    0L
                }
                // The day count is turned into hours. Example: disabledDays 3 gives 72, so with 71
                // elapsed hours the popup stays hidden, and from 72 hours on the code falls
                // through to the end-date check.
                if (elapsedHours < disabledDays * 24) {
                    return@decide HiddenPopup
                }
            }
            val configStore = popupPreferences.configStore as ConfigStore
            // The end date is compared in epoch seconds. A missing value counts as 0, which is
            // never at or after the current time, so the popup is hidden and its stored values are
            // cleared.
            val endDate = (configStore.source as ConfigCache).get(ConfigKey.POPUP_DISPLAY_END_DATE) as Long?
            if ((endDate ?: 0L) >= Instant.now().epochSecond) {
                return@decide VisiblePopup(popUp)
            }
            // Once the display window has passed, the saved code, the day count and the click date
            // for this code are all removed. A later run with the same code then starts without a
            // stored choice.
            if (code.length != 0) {
                store.remove("POPUP_CODE_$code")
                store.remove("POPUP_DISABLED_DAY_$code")
                store.remove("POPUP_DISABLED_DAY_BUTTON_CLICK_DATE_$code")
            }
            HiddenPopup
        }
        // state 2 marks that only the emit remains. If emit suspends, the resumed call returns
        // Unit without deciding again.
        arg0 = null
        state = 2
        // Emits exactly one PopupState per run, then completes.
        if (collector.emit(popupState, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Observes lifecycle.
     */
    private fun observeLifecycle(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Collects the activity lifecycle's current-state flow. Each state is handed to
                // the listener in arg1 through the FlowCollectors wrapper.
                val stateFlow = (arg0 as ComponentActivity).lifecycle.currentStateFlow
                val collector = FlowCollectors(arg1 as LifecycleListener, 14)
                // state is set before collect, so a resumption lands in the branch that only
                // rethrows a failure.
                state = 1
                if (stateFlow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Collecting a StateFlow never returns normally; it ends only by cancellation or by a
        // failure. Falling out of the when is therefore treated as unreachable.
        throw KotlinNothingValueException()
    }

    /**
     * Handles one home-screen event: arg0 is the event and arg1 the HomeViewModel. Each branch
     * sets its own state value before its single suspending call, so resuming only has to rethrow
     * a failure and return Unit.
     */
    private fun processAction(result: Any?): Any? {
        val viewModel = arg1 as HomeViewModel
        val effects = viewModel.effects
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (state == 0) {
            ResultChecks.throwOnFailure(result)
            val event = arg0 as HomeEvent
            // Refresh and plain load both call load and differ only in the boolean flag: true for
            // refresh, false for load.
            if (event is HomeRefreshEvent) {
                state = 1
                if (HomeViewModel.load(viewModel, true, this) === suspended) {
                    return suspended
                }
            } else if (event is HomeLoadEvent) {
                state = 2
                if (HomeViewModel.load(viewModel, false, this) === suspended) {
                    return suspended
                }
            } else if (event is HomeItemClickEvent) {
                val item = event.item
                state = 3
                if (HomeViewModel.openItem(viewModel, item, this) === suspended) {
                    return suspended
                }
            } else if (event is HomeMenuEvent) {
                // The menu effect object is built here, before the state change and the emit.
                val effect = HomeOpenMenuEffect()
                state = 4
                if (effects.emit(effect, this) === suspended) {
                    return suspended
                }
            } else {
                // HomeBackEvent is the last event type accepted. Any other event throws
                // NoWhenBranchMatchedException.
                if (event !is HomeBackEvent) {
                    throw NoWhenBranchMatchedException()
                    return null
                }
                state = 5
                if (effects.emit(HomeCloseEffect, this) === suspended) {
                    return suspended
                }
            }
        } else {
            // Only states 1 to 5, which the branches above set, are valid resume points.
            if (state != 1 && state != 2 && state != 3 && state != 4 && state != 5) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        }
        return Unit
    }

    /**
     * Handles one genre-screen event: arg0 is the event and arg1 the GenreViewModel. Some events
     * only update uiState, some call a suspending view model method, and the link and menu events
     * also navigate after their effect is emitted.
     */
    private fun processRequest(result: Any?): Any? {
        val event = arg0 as GenreEvent
        val viewModel = arg1 as GenreViewModel
        val navigator = viewModel.navigator
        val effects = viewModel.effects
        val uiState = viewModel.uiState
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Every navigation this body performs names GenreScreen as the screen it starts from.
        val screen = GenreScreen
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                if (event is GenreRefreshEvent) {
                    state = 1
                    if (viewModel.load(true, this) === suspended) {
                        return suspended
                    }
                } else if (event is GenreLoadEvent) {
                    state = 2
                    if (viewModel.load(false, this) === suspended) {
                        return suspended
                    }
                } else if (event is GenreFilterEvent) {
                    // This compare-and-set loop reads uiState, builds a copy and retries until no
                    // other writer changed the value in between. The same pattern appears in every
                    // uiState update below.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, (value as GenreUiState).copy(filter = event.filter))) break
                    }
                    // After the filter is stored, the list is reloaded with the refresh flag set
                    // to true.
                    state = 3
                    if (viewModel.load(true, this) === suspended) {
                        return suspended
                    }
                } else if (event is GenreItemClickEvent) {
                    val item = event.item
                    state = 4
                    if (GenreViewModel.openItem(viewModel, item, this) === suspended) {
                        return suspended
                    }
                } else if (event is GenreShowSheetEvent) {
                    // Showing and hiding the sheet only change uiState. state stays 0 and nothing
                    // suspends.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, (value as GenreUiState).copy(isSheetVisible = true))) break
                    }
                } else if (event is GenreHideSheetEvent) {
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, (value as GenreUiState).copy(isSheetVisible = false))) break
                    }
                } else if (event is GenreSheetBackEvent) {
                    // Back from the sheet first hides it, then emits GenreCloseEffect.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, (value as GenreUiState).copy(isSheetVisible = false))) break
                    }
                    state = 6
                    if (effects.emit(GenreCloseEffect, this) === suspended) {
                        return suspended
                    }
                } else if (event is GenreRetryEvent) {
                    state = 7
                    if (GenreViewModel.retry(viewModel, this) === suspended) {
                        return suspended
                    }
                } else if (event is GenreContentClickEvent) {
                    // The content, channel and program clicks each forward their id to the
                    // matching view model method, each under its own state value.
                    val contentId = event.contentId
                    state = 9
                    if (GenreViewModel.openContent(viewModel, contentId, this) === suspended) {
                        return suspended
                    }
                } else if (event is GenreChannelClickEvent) {
                    val channelId = event.channelId
                    state = 10
                    if (GenreViewModel.openChannel(viewModel, channelId, this) === suspended) {
                        return suspended
                    }
                } else if (event is GenreProgramClickEvent) {
                    val programId = event.programId
                    state = 11
                    if (GenreViewModel.openProgram(viewModel, programId, this) === suspended) {
                        return suspended
                    }
                } else if (event is GenreSearchEvent) {
                    val keyword = event.keyword
                    state = 12
                    if (GenreViewModel.search(viewModel, keyword, this) === suspended) {
                        return suspended
                    }
                } else if (event is GenreLinkEvent) {
                    val url = event.url
                    val effect = GenreOpenLinkEffect(url)
                    state = 13
                    if (effects.emit(effect, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (event !is GenreMenuEvent) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    val effect = GenreOpenMenuEffect()
                    state = 14
                    if (effects.emit(effect, this) === suspended) {
                        return suspended
                    }
                }
            }
            in 1..14 -> ResultChecks.throwOnFailure(result)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Runs on both paths: after a first pass whose emit completed at once, and after a resumed
        // emit. state is then 13 or 14 only if the link or menu branch ran. Example: a
        // GenreLinkEvent emits GenreOpenLinkEffect, then navigates to a NavigationTarget whose id
        // comes from UrlUtils.extractId of the same URL.
        if (state == 13) {
            val url = (event as GenreLinkEvent).url
            val id = UrlUtils.extractId(url)
            val target = NavigationTarget(id = id, url = url)
            navigator.navigate(NavigateToTargetAction(screen, target))
        } else if (state == 14) {
            // The menu event follows its GenreOpenMenuEffect with a ScreenNavigation from
            // GenreScreen.
            navigator.navigate(ScreenNavigation(screen, 8))
        }
        return Unit
    }

    /**
     * Handles one tab-screen event: arg0 is the event and arg1 the TabViewModel. Loads, retries
     * and the menu effect suspend under their own state values. Select and toggle rewrite uiState
     * directly.
     */
    private fun handleEvent(result: Any?): Any? {
        val event = arg0 as TabEvent
        val viewModel = arg1 as TabViewModel
        val uiState = viewModel.uiState
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                if (event is TabRefreshEvent) {
                    state = 1
                    if (viewModel.load(true, this) === suspended) {
                        return suspended
                    }
                } else if (event is TabLoadEvent) {
                    state = 2
                    if (viewModel.load(false, this) === suspended) {
                        return suspended
                    }
                } else if (event is TabSelectEvent) {
                    // Selecting the tab that is already selected (compared by identity) changes
                    // nothing and loads nothing.
                    if (event.tab === (uiState.value as TabUiState).selectedTab) {
                        return Unit
                    }
                    // A new tab resets paging to page 1, sets loading to true, clears the error
                    // and the items, and collapses the view. Only then does it reload with refresh
                    // set to true.
                    while (true) {
                        val value = uiState.value
                        val updated = (value as TabUiState).copy(
                            page = 1,
                            isLoading = true,
                            selectedTab = event.tab,
                            error = null,
                            isExpanded = false,
                            items = emptyList(),
                        )
                        if (uiState.compareAndSet(value, updated)) break
                    }
                    state = 3
                    if (viewModel.load(true, this) === suspended) {
                        return suspended
                    }
                } else if (event is TabItemClickEvent) {
                    val item = event.item
                    state = 4
                    if (TabViewModel.openItem(viewModel, item, this) === suspended) {
                        return suspended
                    }
                } else if (event is TabToggleEvent) {
                    while (true) {
                        val value = uiState.value
                        val current = value as TabUiState
                        if (uiState.compareAndSet(value, current.copy(isExpanded = !current.isExpanded, items = emptyList()))) break
                    }
                    return Unit
                } else if (event is TabRetryEvent) {
                    // Retry is delegated to the view model's retry under state 7.
                    state = 7
                    if (TabViewModel.retry(viewModel, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (event !is TabMenuEvent) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    val effect = TabOpenMenuEffect()
                    state = 9
                    if (viewModel.effects.emit(effect, this) === suspended) {
                        return suspended
                    }
                }
            }
            in 1..9 -> ResultChecks.throwOnFailure(result)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // After the menu effect has been emitted, directly or after a resumption, the body
        // navigates from TabScreen.
        if (state == 9) {
            viewModel.navigator.navigate(ScreenNavigation(TabScreen, 8))
        }
        return Unit
    }

    /**
     * Builds the instance that actually runs the body, so each invocation has its own state and
     * fields.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val completion = continuation as Continuation<Any?>
        val taskIndex = this.taskIndex
        val arg1 = this.arg1
        return when (taskIndex) {
            // These indexes take their lambda argument: create stores it in arg0 and copies arg1.
            // For other indexes in 0..28 the argument is ignored and both captured values are
            // copied. Any other index is built as 29, which the dispatcher's last branch handles.
            7, 9, 11, 12, 16, 17, 18, 21, 22 -> SuspendTaskRunner(arg1, completion, taskIndex).also { it.arg0 = value }
            in 0..28 -> SuspendTaskRunner(arg0, arg1, completion, taskIndex)
            else -> SuspendTaskRunner(arg0, arg1, completion, 29)
        }
    }

    /**
     * Always starts a fresh copy built by create, so state begins at 0 and repeated invocations
     * share no progress.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<Any?>) as SuspendTaskRunner
        return when (taskIndex) {
            // These bodies never complete normally.
            5, 13, 25 -> {
                task.invokeSuspend(Result.success(Unit))
                kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Dispatcher for invokeSuspend.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The raw resumed value (a value or a failure), as the bodies below read it.
        val result: Any? = outcome.value
        // Routes to the body chosen by taskIndex. Indexes 0, 1 and 6 to 9 throw
        // IllegalStateException at once, with a message naming the index.
        return when (taskIndex) {
            // Cases 0, 1 and 6-9 are lambdas of libraries R8 merged into this class (their types and members keep only
            // obfuscated names); no app code builds them. Their bodies are in SuspendTaskRunnerLibraryCopy.kt.
            0, 1, 6, 7, 8, 9 -> throw IllegalStateException("SuspendTaskRunner case $taskIndex is a library lambda: see SuspendTaskRunnerLibraryCopy.kt")
            // Runs the initializer's background task with the dispatcher from arg1. A
            // non-cancellation exception is captured as a failed Result, logged, and recorded with
            // Crashlytics. The Result itself, success or failure, becomes the coroutine's value
            // instead of being thrown.
            4 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val outcome: Result<Any?>
                // State 1 means the background task suspended and has now resumed. Its resumed
                // value is wrapped the same way as a direct return.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        Result.success(result)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val initializer = arg0 as CrashlyticsInitializer
                    val dispatcher = arg1 as kotlinx.coroutines.CoroutineDispatcher
                    outcome = try {
                        // state is set before the task starts, so that if the task suspends, its
                        // eventual result re-enters through the state-1 branch.
                        state = 1
                        // The initializer's background work, resumed here through this continuation.
                        val call: suspend () -> Any? = { initializer.runBackgroundTask(dispatcher) }
                        // The lambda is started with this object as its continuation and without
                        // dispatching. It either returns its value here or returns the sentinel
                        // and later resumes this body.
                        val value = call.startCoroutineUninterceptedOrReturn(this)
                        if (value === suspended) {
                            return suspended
                        }
                        Result.success(value)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                // Both paths meet here. Only a failed Result is logged as a stack trace and
                // reported.
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    TvingLog.e(error.stringPrintStackTrace)
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
                // Returning the Result object means the caller sees success or failure as a value.
                outcome
            }
            13 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var step: Int
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        step = 0
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        step = 1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Moves to the next list position every 60 ms, wrapping around.
                while (true) {
                    // step 1 means a delay just finished, so the index advances. Example: a list
                    // of size 3 at index 2 goes to (2 + 1) % 3 = 0.
                    if (step != 0) {
                        val index = arg1 as androidx.compose.runtime.MutableIntState
                        // The MutableIntState in arg1 is written in place, and the list in arg0
                        // only supplies the size for the wrap-around.
                        index.intValue = (index.intValue + 1) % (arg0 as List<*>).size
                        step = 0
                        continue
                    }
                    // state 1 lets a suspended delay resume straight into the advance step.
                    state = 1
                    if (Delays.delay(60L, this) === suspended) {
                        return suspended
                    }
                    // A delay that returned without suspending also advances on the next pass of
                    // the loop.
                    step = 1
                }
                Unit
            }
            // Handles one player-menu event: arg0 is the event and arg1 the PlayerMenuViewModel.
            // Many branches only change view model state or launch coroutines in viewModelScope.
            // The branches that call emit, close or refresh can suspend, each under its own state
            // value from 2 to 7.
            14 -> {
                val event = arg0 as PlayerMenuEvent
                val viewModel = arg1 as PlayerMenuViewModel
                val logger = viewModel.logger
                val effects = viewModel.effects
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The start event stores the source and the autoPlay flag, logs
                        // MenuLoadLog and replaces the load job.
                        if (event is MenuStartEvent) {
                            val source = event.source
                            val autoPlay = event.autoPlay
                            state = 1
                            viewModel.source = source
                            viewModel.autoPlay = autoPlay
                            logger.log(MenuLoadLog)
                            // Any earlier load job is cancelled before the new one is launched and
                            // stored. At most one load job is therefore kept.
                            val loadJob = viewModel.loadJob
                            if (loadJob != null) {
                                loadJob.cancel(null)
                            }
                            viewModel.loadJob = CoroutineLauncher.launch(viewModel.viewModelScope, null, null, MenuLoadLambda(source, viewModel, null), 3)
                        } else if (event == MenuDismissEvent) {
                            viewModel.setMode(NormalMode)
                        } else if (event == MenuBackEvent) {
                            state = 2
                            if (effects.emit(MenuCloseEffect, this) === suspended) {
                                return suspended
                            }
                        } else if (event == MenuEditEvent) {
                            viewModel.setMode(EditMode)
                        } else if (event == MenuCancelEditEvent) {
                            viewModel.setMode(NormalMode)
                        } else if (event == MenuResetEvent) {
                            // Reset copies originalItems back into the live item list and
                            // publishes the list. With no original items, nothing changes.
                            val items = viewModel.items
                            val originalItems = viewModel.originalItems
                            if (originalItems != null) {
                                items.clear()
                                items.addAll(originalItems)
                                viewModel.publishItems()
                            }
                        } else if (event == MenuReloadEvent) {
                            val scope = viewModel.viewModelScope
                            // The reload runs as a separate coroutine on Dispatchers.Default and
                            // is not awaited here.
                            CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.Default, null, LaunchLambdas(9, null, viewModel), 2)
                        } else if (event is MenuItemClickEvent) {
                            val item = event.item
                            state = 3
                            // The run block yields either Unit or the sentinel from a suspended
                            // emit, so one check after it covers every branch of the click.
                            val outcome: Any? = run clicked@{
                                if (viewModel.mode == EditMode) {
                                    viewModel.select(item)
                                    return@clicked Unit
                                }
                                // A playable video either emits PlayContentEffect or, in selection
                                // mode, SelectContentEffect. A video that is not playable launches
                                // a prefetch job and then logs the click. Any other content item
                                // only logs the click.
                                if (item is MenuContentItem) {
                                    if (ContentTypes.isVideo(item.contentType)) {
                                        if (ContentTypes.isPlayable(item.accessType)) {
                                            // Outside selection mode, a click is ignored while a
                                            // detail job or a prefetch job is still active.
                                            if (!viewModel.isSelectionMode()) {
                                                val detailJob = viewModel.detailJob
                                                if (detailJob != null && detailJob.isActive) {
                                                    return@clicked Unit
                                                }
                                                val prefetchJob = viewModel.prefetchJob
                                                if (prefetchJob != null && prefetchJob.isActive) {
                                                    return@clicked Unit
                                                }
                                                val sent = effects.emit(PlayContentEffect(item), this)
                                                if (sent === suspended) {
                                                    return@clicked sent
                                                }
                                            } else {
                                                val sent = effects.emit(SelectContentEffect(item), this)
                                                if (sent === suspended) {
                                                    return@clicked sent
                                                }
                                            }
                                            return@clicked Unit
                                        }
                                        // The prefetch job is stored, so that playable clicks are
                                        // ignored until it is no longer active.
                                        viewModel.prefetchJob = CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ContentJobLambdas(viewModel, item, null, 1), 3)
                                    }
                                    val clickLog = ContentClickLog(item.mediaCode)
                                    logger.log(clickLog)
                                    return@clicked Unit
                                }
                                // Episode items are opened through openEpisode. Any other item
                                // type throws NoWhenBranchMatchedException.
                                if (item !is MenuEpisodeItem) {
                                    throw NoWhenBranchMatchedException()
                                    return null
                                }
                                viewModel.openEpisode(item, this)
                            }
                            // The click branch suspends only when its emit or openEpisode returned
                            // the sentinel.
                            if (outcome === suspended) {
                                return suspended
                            }
                        } else if (event is MenuItemLongClickEvent) {
                            val item = event.item
                            // A long click always switches to edit mode and selects the item,
                            // whatever the current mode.
                            viewModel.setMode(EditMode)
                            viewModel.select(item)
                        } else if (event is MenuMoreEvent) {
                            val item = event.item
                            state = 4
                            val outcome: Any?
                            if (viewModel.mode == EditMode) {
                                viewModel.select(item)
                                outcome = Unit
                            } else if (item is MenuContentItem) {
                                val mediaCode = item.mediaCode
                                DebugLog.log("showMenu() called with: mediaCode = ", mediaCode)
                                val menu = viewModel.menuRepository.find(mediaCode)
                                // In selection mode the settings flag decides showAll. Otherwise
                                // every menu option is shown.
                                val showAll = if (viewModel.isSelectionMode()) viewModel.settings.isEnabled() else true
                                outcome = effects.emit(ShowMenuEffect(menu.mediaCode, showAll), this)
                            } else {
                                if (item !is MenuEpisodeItem) {
                                    throw NoWhenBranchMatchedException()
                                    return null
                                }
                                outcome = effects.emit(ShowEpisodeMenuEffect(item.episodeId, item.programId, viewModel.autoPlay), this)
                            }
                            if (outcome === suspended) {
                                return suspended
                            }
                        } else if (event == MenuConfirmEvent) {
                            // Confirm opens the episode for an episode source and closes the menu
                            // for the default source. Any other source throws.
                            state = 5
                            val source = viewModel.source
                            val outcome: Any?
                            if (source is PlayerMenuSource.EpisodeSource) {
                                outcome = effects.emit(OpenEpisodeEffect(source.id), this)
                            } else {
                                // DefaultSource is compared by equality.
                                if (source != PlayerMenuSource.DefaultSource) {
                                    throw NoWhenBranchMatchedException()
                                    return null
                                }
                                outcome = viewModel.close(this)
                            }
                            if (outcome === suspended) {
                                return suspended
                            }
                        } else if (event == MenuCloseEvent) {
                            state = 6
                            if (viewModel.close(this) === suspended) {
                                return suspended
                            }
                        } else if (event == MenuRefreshEvent) {
                            state = 7
                            if (PlayerMenuViewModel.refresh(viewModel, this) === suspended) {
                                return suspended
                            }
                        } else if (event is MenuContentEvent) {
                            val item = event.item
                            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ContentJobLambdas(viewModel, item, null, 0), 3)
                        } else if (event is MenuDetailEvent) {
                            val item = event.item
                            // The detail job is stored and gets a completion handler. While it is
                            // active, it blocks playable clicks in the click branch above.
                            val job = CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ContentJobLambdas(viewModel, item, null, 3), 3)
                            job.invokeOnCompletion(CompletionHandlers(viewModel, 0))
                            viewModel.detailJob = job
                        } else if (event is MenuActionEvent) {
                            val action = event.action
                            val menu = event.menu
                            // Play and resume share one launched lambda variant. Download and
                            // delete share another, and share has its own.
                            if (action == PlayAction || action == ResumeAction) {
                                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, MenuActionLambdas(viewModel, menu, action, null, 0), 3)
                            } else if (action == DownloadAction || action is DeleteAction) {
                                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, MenuActionLambdas(viewModel, menu, action, null, 1), 3)
                            } else if (action == InfoAction) {
                                // Info starts this class as body 15, with the view model in arg0
                                // and the menu in arg1.
                                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SuspendTaskRunner(viewModel, menu, null, 15), 3)
                            } else if (action == SettingsAction) {
                                (viewModel.contentRepository as DefaultContentRepository).refresh()
                            } else if (action is ShareAction) {
                                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, MenuActionLambdas(viewModel, menu, action, null, 2), 3)
                            } else {
                                throw NoWhenBranchMatchedException()
                                return null
                            }
                        } else {
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                    }
                    in 1..7 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            15 -> {
                // Body 15 collects the content repository's flow for the menu's media code through
                // StateCollectors, until the flow ends or the collection is cancelled.
                val menu = arg1 as MenuInfo
                val viewModel = arg0 as PlayerMenuViewModel
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val repository = viewModel.contentRepository
                        val mediaCode = menu.mediaCode
                        val flow = (repository as DefaultContentRepository).observe(mediaCode)
                        val collector = StateCollectors(5, viewModel, menu)
                        state = 1
                        // state 1 is the only resume point: collection either finished or threw.
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            17 -> {
                val repository = arg1 as FanTalkRepository
                val store = repository.preferenceStore
                val producer = arg0 as kotlinx.coroutines.channels.ProducerScope<Any?>
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Body 17 feeds a producer channel with the "fan talk clicked" flag. It
                        // registers a change listener, sends the current value once, then waits in
                        // awaitClose until the channel closes.
                        val preferences: SharedPreferences? = store.getPreferences()
                        val listener = PreferenceListeners(producer, repository, 0)
                        // The listener is registered only when the preference object exists. The
                        // cleanup lambda receives the same, possibly null, preferences.
                        if (preferences != null) {
                            preferences.registerOnSharedPreferenceChangeListener(listener)
                        }
                        val clicked = store.getBoolean("FAN_TALK_CLICKED", false)
                        // trySend does not suspend, and its result is not checked.
                        producer.trySend(clicked)
                        // The cleanup lambda captures the preferences and the listener, and
                        // awaitClose runs it when the channel closes or the producer is cancelled.
                        val cleanup = CleanupLambdas(11, preferences, listener)
                        arg0 = null
                        state = 1
                        // arg0 is cleared and state set to 1 before the wait. Resuming after
                        // awaitClose therefore only rethrows a failure.
                        val closing: suspend () -> Unit = { producer.awaitClose(cleanup) }
                        if (closing.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            18 -> {
                // A page event of the web bridge, handed on to the view model's event flow.
                val event = arg0
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val events = (arg1 as WebJsViewModel).contentFlow
                        // The event was already copied into a local before arg0 is cleared, so the
                        // emit still sends it.
                        arg0 = null
                        state = 1
                        if (events.emit(event, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            19 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Body 19 forwards every value of the flow in arg0 into the producer in
                        // arg1 through ProducerCollectors. It completes when the flow completes.
                        val flow = arg0 as kotlinx.coroutines.flow.Flow<Any?>
                        val collector = ProducerCollectors(arg1 as kotlinx.coroutines.channels.ProducerScope<Any?>, 0)
                        state = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            // Body 21 is the popup check. create placed the popup flow's collector in arg0.
            21 -> showPopupIfNeeded(result)
            24 -> {
                val mediaId = arg1 as String
                val manager = arg0 as GoogleCastManager
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Body 24 collects the cast repository's state flow for the media id. Each
                        // value goes to StateCollectors together with the manager and the id.
                        val flow = (manager.castRepository as DefaultCastRepository).observeState(mediaId)
                        val collector = StateCollectors(8, manager, mediaId)
                        state = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            25 -> observeLifecycle(result)
            26 -> processAction(result)
            27 -> processRequest(result)
            28 -> handleEvent(result)
            else -> {
                val viewModel = arg0 as UserInfoViewModel
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val userIdResult: Any?
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val provider = viewModel.userIdProvider
                        state = 1
                        // The provider either returns its result at once or suspends and later
                        // resumes this body in state 1.
                        userIdResult = provider.get(this)
                        if (userIdResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        // The stored result is unwrapped; a failure gives a null user id
                        // below.
                        userIdResult = (result as Result<*>).getOrNull()
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both paths arrive here with either a Result or a plain value. A failed Result or
                // a missing id becomes null, which is then passed to observe as an empty string.
                val userId = (if (userIdResult is Result<*>) userIdResult.getOrNull() else userIdResult) as String?
                val flow = (arg1 as UserRepository).observe(userId ?: "")
                // The user repository's flow is collected under state 2. When that collection
                // finishes after a suspension, the body just returns Unit.
                val collector = UserInfoLambdas(viewModel, null, 0)
                state = 2
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
                Unit
            }
        }
    }
}
