/*
 * Runs one coroutine state machine that stands in for many suspend lambdas, with the body picked
 * by caseId, which is fixed at construction. create copies the captured values into a fresh
 * instance, invoke runs that instance's invokeSuspend, and invokeSuspend stores the resumed
 * outcome before dispatching to a private body. Most bodies read label to find their resume point:
 * 0 means the first run, a higher value names the step they suspended at, and any other value
 * calls CoroutineErrors.fail. Bodies that can suspend set label before the suspending call, so a
 * resume skips work already done. owner and argument hold the captured view model, action or
 * value, and loadBootInfo also uses owner to keep an intermediate result across a step.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralromex.logger.TvingLog
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale
import kotlin.Unit

/**
 * Coroutine body shared by several suspend lambdas; [caseId] selects which one runs.
 */
class SuspendTaskLambda3 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Picks both the body that invokeSuspend runs and the copy rule in create. Ids with no branch
     * of their own in invokeSuspend, such as 2, 6 or 29, fall through to runDefault.
     */
    val caseId: Int
    /**
     * The captured value the body acts on. By case it is an emitted payload, a view model, a
     * keyword string, a callback, a fragment or a Throwable.
     */
    val argument: Any?
    var label: Int = 0
    /**
     * The second captured value, usually the view model or the action. In case 21 it receives the
     * value passed to create. loadBootInfo overwrites it with the boot result so that a resume at
     * label 2 or 3 can read it back.
     */
    var owner: Any? = null

    /** The resumed outcome, which the case bodies rethrow when it is a failure. */
    private var outcome: Result<Any?> = Result.success(null)

    /**
     * Used for case 21 only. Here label is loaded with the page index instead of a resume point,
     * and runCase21 compares it with the current index rather than branching on it.
     */
    constructor(index: Int, continuation: kotlin.coroutines.Continuation<Any?>?, fragment: ShortsItemFragment) : super(2, continuation) {
        this.caseId = 21
        this.argument = fragment
        this.label = index
    }

    /**
     * Captures a single value and leaves owner null. This suits case 1, whose body reads only
     * argument. Bodies that cast owner need the three-argument constructor.
     */
    constructor(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.argument = value
    }

    /**
     * Captures both values for the general cases. label starts at 0, so the new instance runs from
     * the top.
     */
    constructor(owner: Any?, value: Any?, continuation: kotlin.coroutines.Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.owner = owner
        this.argument = value
    }

    /**
     * Builds the instance that actually runs. Case 1 copies only argument. Case 21 copies the
     * index and fragment and stores value in owner. Ids 0 through 28 copy owner and argument. Any
     * other id is rebuilt as 29, which has no branch of its own and so runs runDefault.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val completion = completion as kotlin.coroutines.Continuation<Any?>
        return when (caseId) {
            1 -> SuspendTaskLambda3(argument, completion, 1)
            21 -> {
                val task = SuspendTaskLambda3(label, completion, argument as ShortsItemFragment)
                task.owner = value
                task
            }
            in 0..28 -> SuspendTaskLambda3(owner, argument, completion, caseId)
            else -> SuspendTaskLambda3(owner, argument, completion, 29)
        }
    }

    /**
     * Each call runs a fresh instance from create, so this receiver's label and outcome stay
     * untouched and it can be invoked again. p1 is passed to create as the value and p2 is the
     * completion.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            // These bodies collect without end, so the caller always stays suspended.
            3, 4, 12 -> {
                (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as SuspendTaskLambda3).invokeSuspend(Result.success(Unit))
                CoroutineSingletons2.COROUTINE_SUSPENDED
            }
            else -> (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as SuspendTaskLambda3).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Stored before dispatch so the getOrThrow calls in every body see the outcome of this
        // resume.
        this.outcome = outcome
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        when (caseId) {
            0 -> return relayEvent(result)
            1 -> return loadBootInfo(result)
            3 -> return collectKeywordFlow(result)
            4 -> return collectPanelItems(result)
            5 -> return collectSource(result)
            7 -> return submitKeyword(result)
            12 -> return collectHostEvents(result)
            13 -> return loadDetail(result)
            14 -> return refreshDetail(result)
            15 -> return showPlaybackMessage(result)
            16 -> return handlePlaybackAction(result)
            17 -> return showPlaybackDialog(result)
            18 -> return sendPlaybackNavigation(result)
            19 -> return refreshPlayback(result)
            20 -> return handleListAction(result)
            21 -> return runCase21(result)
            22 -> return loadCategoryPage(result)
            23 -> return showCategoryMessage(result)
            24 -> return handleCategoryAction(result)
            25 -> return selectCategoryContent(result)
            26 -> return sendCategoryItem(result)
            27 -> return showCategoryError(result)
            28 -> return updateSortOption(result)
            else -> return runDefault(result)
        }
    }

    /**
     * Emits argument into ScheduleViewModel2.eventChannel. label becomes 1 before emit, so a
     * resume after suspension skips the emit and only rethrows a failed outcome.
     */
    private fun relayEvent(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                // A label other than 0 or 1 means the machine was resumed without a matching
                // start. fail is called and null is returned.
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val events = (owner as ScheduleViewModel2).eventChannel
            label = 1
            if (events.emit(argument, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Works in steps. Label 0 posts BootLoading, reads the identifier and fetches boot info. Label
     * 1 receives the fetch result on resume. On success the update mode is derived and a matching
     * state is posted. If the result carries an error, BootFailed is posted. Labels 2 and 3 are
     * reached only by resuming after those posts.
     */
    private fun loadBootInfo(result: Any?): Any? {
        val viewModel = argument as BootViewModel
        val bootState = viewModel.bootState
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        val bootResult: Any?
        if (k != 0 && k != 1) {
            if (k == 3) {
                outcome.getOrThrow()
                return Unit
            }
            if (k != 2) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resuming at label 2 recovers the boot result that was saved in owner before the
            // state posts.
            bootResult = owner
            outcome.getOrThrow()
        } else {
            if (k == 1) {
                outcome.getOrThrow()
                // A resumed value that is a ResultValue is unwrapped; any other value is used as
                // it is.
                bootResult = (result as? ResultValue)?.value ?: result
            } else {
                outcome.getOrThrow()
                bootState.updateState(null, BootLoading)
                val repository = viewModel.bootRepository
                val locale = Locale.getDefault()
                val identifier: Serializable = SystemInfo.loadIdentifier()
                // A failure while loading the identifier is only logged. Its text form is still
                // passed to fetchBootInfo.
                val identifierError = ResultValue.exceptionOrNull(identifier)
                if (identifierError != null) {
                    TvingLog.e(identifierError)
                }
                val identifierText = ResultTexts.toText(identifier)
                // Set before the fetch, so a suspended fetch resumes in the label 1 branch with
                // its result.
                label = 1
                bootResult = repository.fetchBootInfo(locale, identifierText, this)
                if (bootResult === suspended) {
                    return suspended
                }
            }
            // Only a result that is not a ResultFailure is cast to BootInfo and used to choose the
            // update state.
            if (bootResult !is ResultFailure) {
                val bootInfo = bootResult as BootInfo
                // Saved so the value outlives this frame if the machine is resumed at label 2.
                owner = bootResult
                label = 2
                val configurator = viewModel.bootConfigurator
                configurator.tracker.setBrand("tving")
                TvingLog.d("onReceiveBootInfo : $bootInfo")
                val versionCode = (configurator.appInfo as AppInfoProvider).versionCode()
                val preferences = viewModel.preferences
                preferences.putValue("PREF_APP_VERSION", versionCode)
                // The developer block pref overrides a blocked version. For example, blocked true
                // with the pref false gives BLOCK. With the pref true, a non-empty latestVersion
                // and updateType "N", the result is NORMAL_UPDATE. An empty latestVersion gives
                // NONE_UPDATE whatever the type.
                val mode = if (!preferences.getBoolean("PREF_DEVELOPER_BLOCK_MODE", false) && bootInfo.versionInfo.blocked) {
                    UpdateMode.BLOCK
                } else {
                    val info = bootInfo.versionInfo
                    val latestVersion = info.latestVersion
                    val updateType = info.updateType
                    if (StringChecks.isNotEmpty(latestVersion) && updateType == "F") {
                        UpdateMode.FORCED_UPDATE
                    } else if (StringChecks.isNotEmpty(latestVersion) && updateType == "N") {
                        UpdateMode.NORMAL_UPDATE
                    } else {
                        UpdateMode.NONE_UPDATE
                    }
                }
                val versionInfo = bootInfo.versionInfo
                val message = versionInfo.message
                // The branch is picked by position in UpdateMode, so reordering its constants
                // changes which state is posted. Ordinal 0 posts BootBlocked and ordinal 3 posts
                // BootNoUpdate.
                when (mode.ordinal) {
                    0 -> bootState.updateState(null, BootBlocked(message))
                    1 -> bootState.updateState(null, BootForcedUpdate(message))
                    // Unlike the other states, the normal update carries marketUrl rather than the
                    // message.
                    2 -> bootState.updateState(null, BootNormalUpdate(versionInfo.marketUrl))
                    3 -> bootState.updateState(null, BootNoUpdate(versionInfo.notice))
                    else -> {
                        WhenErrors.noBranchMatched()
                        return null
                    }
                }
            }
        }
        // Runs on every path that reaches here. BootFailed is posted only when ResultValue reports
        // an error, and that error is cast to Exception.
        val error = ResultValue.exceptionOrNull(bootResult)
        if (error != null) {
            val failed = BootFailed(error as Exception)
            owner = bootResult
            label = 3
            bootState.updateState(null, failed)
        }
        return Unit
    }

    /**
     * Collects keywordFlow into a KeywordPanelCollector built from argument. It returns suspended
     * without looking at what collect returns. A resume at label 1 rethrows the failure held in
     * outcome.
     */
    private fun collectKeywordFlow(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k == 1) {
                throw outcome.exceptionOrNull()!!
            }
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        outcome.getOrThrow()
        val keywordFlow = (owner as KeywordSearchViewModel).keywordFlow
        val collector = KeywordPanelCollector(argument, 1)
        label = 1
        keywordFlow.collect(collector, this)
        return suspended
    }

    /**
     * Collects itemsFlow into an AdapterCollector that wraps argument. Collection is expected
     * never to finish normally.
     */
    private fun collectPanelItems(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val itemsFlow = (owner as KeywordPanel).itemsFlow
            val collector = AdapterCollector(4, argument)
            label = 1
            if (itemsFlow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        // Reached when collect returns without suspending, or when it resumes with a success.
        // FlowErrors.unreachable is called in both cases.
        FlowErrors.unreachable()
        return null
    }

    /**
     * owner is the source flow and may be null. When it is null, nothing is collected and the body
     * completes with Unit.
     */
    private fun collectSource(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val source = owner as kotlinx.coroutines.flow.Flow<*>?
            if (source != null) {
                val collector = CallbackCollector(argument, 2)
                label = 1
                if (source.collect(collector, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }


    /**
     * Sets the keyword value, emits it on keywordEvents, saves it to the store and then reloads.
     * setValue does not suspend here, so a resume at label 1 still falls through to the emit at
     * label 2.
     */
    private fun submitKeyword(result: Any?): Any? {
        val keyword = argument as String
        val viewModel = owner as KeywordSearchViewModel
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k == 2) {
            outcome.getOrThrow()
        } else {
            if (k == 1) {
                outcome.getOrThrow()
            } else if (k == 0) {
                outcome.getOrThrow()
                label = 1
                viewModel.keyword.setValue(keyword)
            } else {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Set before emit, so a resume after a suspended emit goes straight to the save and
            // reload.
            label = 2
            if (viewModel.keywordEvents.emit(keyword, this) === suspended) {
                return suspended
            }
        }
        val store = viewModel.keywordStore
        try {
            store.dao.save(keyword)
        } catch (e: Throwable) {
            // a failed save does not stop the reload
        }
        // Runs after the save attempt, whether or not save threw.
        viewModel.reload()
        return Unit
    }

    /**
     * Collects the host screen view model's events into a CallbackCollector built from argument.
     * The return value of FlowCalls.collect is ignored and suspended is returned. A resume at
     * label 1 rethrows the failure held in outcome.
     */
    private fun collectHostEvents(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k == 1) {
                throw outcome.exceptionOrNull()!!
            }
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        outcome.getOrThrow()
        val events = (owner as HostScreen).viewModel().events
        val collector = CallbackCollector(argument, 3)
        label = 1
        FlowCalls.collect(events, collector, this)
        return suspended
    }

    /**
     * Wraps a RepositoryRequest for argument in a flow and collects it into a DetailCollector
     * bound to the view model. A resume at label 1 only rethrows a failure.
     */
    private fun loadDetail(result: Any?): Any? {
        val viewModel = owner as DetailViewModel
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val repository = viewModel.repository as ContentRepositoryImpl
            val flow = FlowBuilders.flow(RepositoryRequest(repository, argument, null, 3))
            val collector = DetailCollector(viewModel, 4)
            label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Calls the view model's refresher and then runs the callback held in argument based on the
     * refresh result.
     */
    private fun refreshDetail(result: Any?): Any? {
        val callback = argument as () -> Any?
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        val refreshResult: Any?
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
            // On resume the value must be a ResultValue, which is unwrapped. There is no
            // plain-value fallback here, unlike loadBootInfo.
            refreshResult = (result as ResultValue).value
        } else {
            outcome.getOrThrow()
            val refresher = (owner as DetailViewModel).refresher
            label = 1
            refreshResult = refresher.refresh(this)
            if (refreshResult === suspended) {
                return suspended
            }
        }
        // callback runs when the result is not a ResultFailure, and runs again in the next check
        // whenever ResultValue.exceptionOrNull reports an error.
        if (refreshResult !is ResultFailure) {
            callback.invoke()
        }
        if (ResultValue.exceptionOrNull(refreshResult) != null) {
            callback.invoke()
        }
        return Unit
    }

    /**
     * Posts argument to messageState. Nothing here suspends, so label 1 only marks that the post
     * already happened.
     */
    private fun showPlaybackMessage(result: Any?): Any? {
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val messageState = (owner as PlaybackViewModel).messageState
            label = 1
            messageState.updateState(null, argument)
        }
        return Unit
    }

    /**
     * Restarts the auto-hide timer, emits the action on actionEvents and then logs a tracker event
     * matched to the action.
     */
    private fun handlePlaybackAction(result: Any?): Any? {
        val action = argument
        val viewModel = owner as PlaybackViewModel
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val previousJob = viewModel.autoHideJob
            if (previousJob != null) {
                // The earlier timer is cancelled before a new AutoHideTask, launched in the view
                // model's scope, replaces it.
                previousJob.cancel(null)
            }
            viewModel.autoHideJob = null
            viewModel.autoHideJob = CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, AutoHideTask(viewModel, null), 3)
            // Set before emit, so a resume after a suspended emit skips the timer restart and goes
            // straight to logging.
            label = 1
            if (viewModel.actionEvents.emit(action, this) === suspended) {
                return suspended
            }
        }
        val tracker = viewModel.tracker
        val info = viewModel.playbackInfo()
        // Read for every action but used only by CompleteLog. The stored value must be a Boolean.
        val autoplay = (viewModel.settings as AutoplaySettingsStore).autoplay.state.value as Boolean
        val logger = tracker.logger
        val trigger = ClickTrigger
        // Singleton actions are matched by equality and the others by type. A CompletedAction with
        // handled true logs nothing, and any action not listed logs nothing.
        if (action == PlayClicked) {
            logger.log(PlayLog(PlaybackTracker.snapshot(info), trigger))
        } else if (action == PauseClicked) {
            logger.log(PauseLog(PlaybackTracker.snapshot(info), trigger))
        } else if (action == StopClicked) {
            logger.log(StopLog(PlaybackTracker.snapshot(info), trigger))
        } else if (action is ToggleClicked) {
            logger.log(ToggleLog(trigger, PlaybackTracker.snapshot(info), action.enabled))
        } else if (action is CompletedAction) {
            if (!action.handled) {
                logger.log(CompleteLog(AutoTrigger, PlaybackTracker.snapshot(info), autoplay))
            }
        } else if (action is NextClicked) {
            // Logs the next position. For example, index 2 is logged as 3, along with a copy of
            // the item list.
            logger.log(NextLog(trigger, info.index + 1, info.contentId, info.contentType, info.programId, info.episodeId, info.items.toList(), info.source))
        }
        return Unit
    }

    /**
     * Sets argument on dialogState. Nothing here suspends, so label 1 only marks completion.
     */
    private fun showPlaybackDialog(result: Any?): Any? {
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val dialogState = (owner as PlaybackViewModel).dialogState
            label = 1
            dialogState.setValue(argument)
        }
        return Unit
    }

    /**
     * Emits argument on navigationEvents. Label 1 is set first, so a resume after suspension skips
     * the emit.
     */
    private fun sendPlaybackNavigation(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val navigationEvents = (owner as PlaybackViewModel).navigationEvents
            label = 1
            if (navigationEvents.emit(argument, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Follows the same steps as refreshDetail, using the playback refresher and a
     * CompletionCallback taken from argument.
     */
    private fun refreshPlayback(result: Any?): Any? {
        val callback = argument as CompletionCallback
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        val refreshResult: Any?
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
            // On resume the value must be a ResultValue, which is unwrapped before the checks
            // below.
            refreshResult = (result as ResultValue).value
        } else {
            outcome.getOrThrow()
            val refresher = (owner as PlaybackViewModel).refresher
            label = 1
            refreshResult = refresher.refresh(this)
            if (refreshResult === suspended) {
                return suspended
            }
        }
        if (refreshResult !is ResultFailure) {
            callback.invoke()
        }
        if (ResultValue.exceptionOrNull(refreshResult) != null) {
            callback.invoke()
        }
        return Unit
    }

    /**
     * Reads the action from owner and the state holder from argument. It first handles the action:
     * appending an item, or emitting a scroll event. Then it emits the action on holder.actions.
     * Labels 1 to 3 record which branch ran, and label 4 records that the final emit happened.
     */
    private fun handleListAction(result: Any?): Any? {
        val action = owner
        val holder = argument as ListStateHolder
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1 && k != 2 && k != 3) {
                if (k == 4) {
                    outcome.getOrThrow()
                    return Unit
                }
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            if (action is AddItemAction) {
                val selectedItems = holder.selectedItems
                // Iterable plus builds a new list with the item appended, leaving the current
                // value unchanged.
                val list = (selectedItems.value as Iterable<*>) + action.item
                label = 1
                selectedItems.updateState(null, list)
            } else if (action is ScrollTopAction) {
                label = 2
                // For example, for a ScrollTopAction that suspends here, the resume arrives with
                // label 2. It skips to the shared emit below, so the action is sent once.
                if (holder.scrollEvents.emit(ScrollToTop, this) === suspended) {
                    return suspended
                }
            } else if (action is ScrollBottomAction) {
                label = 3
                if (holder.scrollEvents.emit(ScrollToBottom, this) === suspended) {
                    return suspended
                }
            }
        }
        // Reached by every action type, including ones with no branch above, so each action is
        // forwarded on holder.actions.
        label = 4
        if (holder.actions.emit(action, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Updates the debug overlay only when the shorts view model's current index equals the index
     * stored in label. For example, with label 3 and currentIndex 2, nothing changes. No step
     * suspends.
     */
    private fun runCase21(result: Any?): Any? {
        val holder = owner
        outcome.getOrThrow()
        val fragment = argument as ShortsItemFragment
        if ((fragment.shortsViewModel.currentIndex.value as Number).toInt() == label) {
            // binding must be non-null at this point, because the !! operator throws otherwise.
            val overlay: View = fragment.binding!!.textDebug
            // the developer configuration has to be initialized at this point
            fragment.developerConfiguration
            overlay.visibility = View.GONE

            // owner must be a DebugInfo for the formatter.
            val text = PlaybackDebugFormatter.toDebugString(holder as DebugInfo)
            fragment.binding!!.textDebug.text = text
        }
        return Unit
    }

    /**
     * Rewrites the path and collects a PageRequest flow into a PageCollector bound to the view
     * model.
     */
    private fun loadCategoryPage(result: Any?): Any? {
        val viewModel = owner as CategoryViewModel
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            // Every case-sensitive occurrence is replaced. For example, "a/v3/b" becomes "a/v4/b",
            // while "V3" is left alone.
            val path = (argument as String).replace("v3", "v4", false)
            val repository = viewModel.repository as ContentRepositoryImpl
            val flow = FlowBuilders.flow(PageRequest(repository, path, null))
            val collector = PageCollector(viewModel, 1)
            label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Posts argument to the category messageState. Nothing suspends, so label 1 only marks
     * completion.
     */
    private fun showCategoryMessage(result: Any?): Any? {
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val messageState = (owner as CategoryViewModel).messageState
            label = 1
            messageState.updateState(null, argument)
        }
        return Unit
    }

    /**
     * The view model comes from argument and the action from owner. It may append an item, logs a
     * tracker event when content is selected, and then emits the action at label 2.
     */
    private fun handleCategoryAction(result: Any?): Any? {
        val viewModel = argument as CategoryViewModel
        val action = owner
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                if (k == 2) {
                    outcome.getOrThrow()
                    return Unit
                }
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            if (action is AddItemAction) {
                val selectedItems = viewModel.selectedItems
                val list = (selectedItems.value as Iterable<*>) + action.item
                label = 1
                selectedItems.updateState(null, list)
            }
        }
        // When no content is selected, nothing is logged, but the action is still emitted below.
        val content = viewModel.selectedContent.value
        if (content != null) {
            val tracker = viewModel.tracker
            val screenInfo = viewModel.screenInfo
            val logger = tracker.logger
            if (action is FavoriteAction) {
                // Logs the state after the toggle. For example, isFavorite true logs active false.
                val active = !action.isFavorite
                logger.log(FavoriteLog(active, content, screenInfo))
            } else if (action is ShareAction) {
                logger.log(ShareLog(content, screenInfo))
            } else if (action !is OpenDetailAction && action !is OpenPlayerAction) {
                if (action is DownloadAction) {
                    logger.log(DownloadContentLog(content, screenInfo))
                } else if (action is SelectAction) {
                    logger.log(SelectLog(action.value, content, screenInfo))
                }
            } else {
                logger.log(OpenLog(content, screenInfo))
            }
        }
        // Set before emit, so a resume after a suspended emit returns Unit without logging again.
        label = 2
        if (viewModel.actions.emit(action, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Posts argument as the selected content. Nothing suspends, so label 1 only marks completion.
     */
    private fun selectCategoryContent(result: Any?): Any? {
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val selectedContent = (owner as CategoryViewModel).selectedContent
            label = 1
            selectedContent.updateState(null, argument)
        }
        return Unit
    }

    /**
     * Emits argument on itemEvents. Label 1 is set first, so a resume after suspension skips the
     * emit.
     */
    private fun sendCategoryItem(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val itemEvents = (owner as CategoryViewModel).itemEvents
            label = 1
            if (itemEvents.emit(argument, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Clears the query, the selected index and the load state, then posts the error state. Labels
     * 1 to 3 record progress, and a resume at k skips the steps already done. For example, k 2
     * only resets loadState and posts the error. k 4 returns at once.
     */
    private fun showCategoryError(result: Any?): Any? {
        val viewModel = owner as CategoryViewModel
        val k = label
        if (k == 4) {
            outcome.getOrThrow()
            return Unit
        }
        if (k < 0 || k > 4) {
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        outcome.getOrThrow()
        if (k == 0) {
            label = 1
            viewModel.query.updateState(null, "")
        }
        if (k <= 1) {
            label = 2
            viewModel.selectedIndex.updateState(null, -1)
        }
        if (k <= 2) {
            label = 3
            viewModel.loadState.setValue(EmptyLoadState)
        }
        val error = argument as Throwable
        val mapped = viewModel.errorMapper.map(error)
        // If the mapper gives null, the original Throwable is posted as a RawError.
        val errorState = if (mapped != null) MappedError(mapped) else RawError(error)
        label = 4
        viewModel.errorState.updateState(null, errorState)
        return Unit
    }

    /**
     * Posts argument to sortState. Nothing suspends, so label 1 only marks completion.
     */
    private fun updateSortOption(result: Any?): Any? {
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val sortState = (owner as CategoryViewModel).sortState
            label = 1
            sortState.updateState(null, argument)
        }
        return Unit
    }

    /**
     * Shared by every caseId that has no branch of its own. It sets argument on the category
     * dialogState, and label 1 marks completion.
     */
    private fun runDefault(result: Any?): Any? {
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val dialogState = (owner as CategoryViewModel).dialogState
            label = 1
            dialogState.setValue(argument)
        }
        return Unit
    }
}
