/*
 * Drives suspend bodies for view models and UI: a timed event, loading and sending push info,
 * account credentials and settings, vote-band loading, a SurfaceView snapshot, an animation and a
 * recomposer run. invoke calls create to copy receiver, argument and kind into a fresh instance,
 * then starts that instance's invokeSuspend. Each body is a state machine: label is set before
 * every suspending call, and on resume it selects the branch that unwraps the result and
 * continues; an unknown label goes to ErrorThrower.throwIllegalState. receiver also serves as the
 * saved local for values that must survive a suspension.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import net.cj.cjhv.gs.tving.R

/**
 * One suspend lambda class shared by several coroutine bodies; [kind] selects the body that runs.
 */
class CoroutineTaskLambda(
    @JvmField var receiver: Any?,
    @JvmField val argument: Any?,
    completion: Continuation2<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the current run: 0 before the first step, then the value set just before
     * each suspending call. Each run starts from a new instance built by create, so it begins at
     * 0.
     */
    @JvmField
    var label: Int = 0

    /**
     * Leaves receiver null; create uses this form for kinds whose receiver is set afterwards or
     * not needed.
     */
    constructor(argument: Any?, completion: Continuation2<Any?>?, kind: Int) : this(null, argument, completion, kind)

    /**
     * Builds the per-run instance. For kinds 0 and 4 the first invoke argument becomes receiver:
     * the scope for kind 0, the value to emit for kind 4. Kinds 1 and 6 need no receiver. Kinds 2,
     * 3, 5 and 7 to 11 copy this instance's receiver. Any other kind is stored as 12, which runs
     * invokeSuspend's else branch; for example, kind 20 yields a kind-12 instance.
     */
    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        val kind = this.kind
        val argument = this.argument
        return when (kind) {
            0 -> {
                val task = CoroutineTaskLambda(argument, completion, 0)
                task.receiver = value
                task
            }
            1 -> CoroutineTaskLambda(argument, completion, 1)
            4 -> {
                val task = CoroutineTaskLambda(argument, completion, 4)
                task.receiver = value
                task
            }
            6 -> CoroutineTaskLambda(argument, completion, 6)
            2, 3, 5, 7, 8, 9, 10, 11 -> CoroutineTaskLambda(receiver, argument, completion, kind)
            else -> CoroutineTaskLambda(receiver, argument, completion, 12)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The fresh task runs instead of this one, so this instance keeps its label at 0 and can
        // be invoked again.
        val task = create(value, completion as Continuation2<Any?>) as CoroutineTaskLambda
        if (kind == 5) {
            // collecting a state flow never completes normally
            task.invokeSuspend(Unit)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        // Returns Unit, a produced value, or COROUTINE_SUSPENDED when the body is waiting to be
        // resumed.
        return task.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // Waits 10000 ms, then emits UiEvent.TIMEOUT on the ScreenViewModel's events, but only
            // if the scope is still active.
            0 -> {
                val scope = receiver as CoroutineScope2?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        // The scope is kept in receiver across the delay; on resume it is read
                        // back at the top of this branch.
                        receiver = scope
                        label = 1
                        if (DelaySupport.delay(10000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    2 -> {
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null or inactive scope ends the body without emitting.
                if (scope != null && ScopeSupport.isActive(scope)) {
                    val events = (argument as ScreenViewModel).events
                    // Clearing receiver drops the scope reference before the second suspension,
                    // because label 2 returns Unit without needing it.
                    receiver = null
                    label = 2
                    if (events.emit(UiEvent.TIMEOUT, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Loads push info from pushInfoSource and, on success, publishes it to pushInfoState;
            // a failure is only logged.
            1 -> {
                val viewModel = argument as PushViewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val source = viewModel.pushInfoSource
                        label = 1
                        outcome = source.load(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        // On resume the raw result is an Outcome wrapper, and its value holds
                        // either the push info or an OutcomeFailure.
                        outcome = (result as Outcome).value
                    }
                    2 -> {
                        outcome = receiver
                        ResultSupport.throwOnFailure(result)
                    }
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // the loaded push info is published only before the second step
                if (label != 2 && outcome !is OutcomeFailure) {
                    val info = outcome as PushInfoVo
                    val state = viewModel.pushInfoState
                    // The successful outcome is also parked in receiver, which the label 2 branch
                    // reads back as outcome.
                    receiver = outcome
                    label = 2
                    state.setValue(info)
                }
                // For an OutcomeFailure the state was left unchanged above, and a non-null error
                // from it is logged instead.
                val error = Outcome.exceptionOrNull(outcome)
                if (error != null) {
                    TvingLog.e(error)
                }
                return Unit
            }
            // Sends the PushInfoVo given as argument through the receiver PushViewModel's
            // pushInfoSender, and ends with Unit once the send returns.
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val sender = (receiver as PushViewModel).pushInfoSender
                        val info = argument as PushInfoVo
                        label = 1
                        if (sender.send(info, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Runs pushSetup and calls the action on success; a non-null error is logged as a
            // stack trace and the action is still called.
            3 -> {
                val action = argument as Function0<*>
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val setup = (receiver as PushViewModel).pushSetup
                        label = 1
                        outcome = setup.execute(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        // Same unwrapping as kind 1: the resumed Outcome carries either the setup
                        // result or an OutcomeFailure.
                        outcome = (result as Outcome).value
                    }
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (outcome !is OutcomeFailure) {
                    action.invoke()
                }
                val error = Outcome.exceptionOrNull(outcome)
                if (error != null) {
                    TvingLog.e(error.stringPrintStackTrace)
                    action.invoke()
                }
                return Unit
            }
            // Emits receiver, the value passed to invoke, to the ValueCollector argument; a null
            // value is passed on as is.
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val value = receiver
                        val collector = argument as ValueCollector
                        label = 1
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Collects the StateOwner's state into a FlowCollectorLambda that wraps the
            // StateObserver argument.
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val state = (receiver as StateOwner).state
                        val collector = FlowCollectorLambda(argument as StateObserver, 9)
                        label = 1
                        // The call's return value is ignored and COROUTINE_SUSPENDED is returned
                        // regardless, so this body only moves on through a later resume.
                        state.collect(collector, this)
                        return suspended
                    }
                    // Any resume at label 1 ends in a throw rather than a normal return.
                    1 -> throw NothingSupport.nothingValue(result)
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Copies the SurfaceView's pixels with PixelCopy into a new ARGB_8888 bitmap of the
            // view's size, with the callback run on the main looper, and returns whatever value
            // the waiter is resumed with.
            6 -> {
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val view = argument as SurfaceView
                        receiver = view
                        label = 1
                        // The waiter wraps the intercepted continuation, so resuming it goes
                        // through this coroutine's dispatcher rather than directly.
                        val waiter = CancellableWaiter(1, ContinuationSupport.intercepted(this))
                        waiter.initCancellability()
                        try {
                            // Bitmap.createBitmap throws IllegalArgumentException for a zero width
                            // or height, such as a view not yet laid out, and that lands in the
                            // catch below.
                            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                            PixelCopy.request(view, bitmap, PixelCopyCallback(waiter, bitmap), Handler(Looper.getMainLooper()))
                        } catch (e: Exception) {
                            // no snapshot can be taken, so resume with no bitmap
                            waiter.resumeWith(null)
                        }
                        // When getResult is not COROUTINE_SUSPENDED, for example after the catch
                        // resumed with null, that value is returned directly; otherwise the body
                        // suspends.
                        val captured = waiter.getResult()
                        if (captured !== outcome) {
                            outcome = captured
                        }
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        // On resume the delivered value is returned unchanged.
                        outcome = result
                    }
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            // Animates the receiver FloatAnimator to 1.0f when argument is a VisibleState and to
            // 0.0f otherwise, using a tween built from 800 and 6.
            7 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val animator = receiver as FloatAnimator
                        val target = if (argument is VisibleState) 1.0f else 0.0f
                        val spec = CommonFunctions.tween(800, 6, null)
                        label = 1
                        if (FloatAnimator.animateTo(animator, target, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Loads vote info for one band key and turns it into the band's UI state; any failure
            // hides the band.
            8 -> {
                val holder = argument as VoteShortsBandStateHolder
                val channel = holder.channel
                val key = receiver as String
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                    // Keys beginning with http are fetched by URL and all others by id. Labels 1
                    // and 2 record which fetch is pending, but both resume into the same
                    // unwrapping below.
                    if (StringSupport.startsWith(key, "http", true)) {
                        val urlRepository = holder.urlRepository
                        label = 1
                        outcome = urlRepository.fetchByUrl(this, channel, VoteFetchMode.CURRENT, key)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        val repository = holder.repository
                        label = 2
                        outcome = repository.fetchById(this, channel, VoteFetchMode.CURRENT, key)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (label != 1 && label != 2) {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    // The Outcome from either repository is unwrapped to a VoteInfo or an
                    // OutcomeFailure.
                    outcome = (result as Outcome).value
                }
                val bandKey = receiver as String
                val hidden = HiddenBandState
                if (outcome !is OutcomeFailure) {
                    val info = outcome as VoteInfo
                    // The fetched info is cached under the band key before any state is chosen.
                    holder.voteInfos.put(bandKey, info)
                    val selections = holder.selectedOptions
                    val vote = info.vote
                    val content = info.content
                    val needsLogin: Boolean
                    // Login is only needed when a vote exists and isLoggedIn returns false;
                    // without a vote, needsLogin stays false.
                    if (vote != null) {
                        val access = VoteAccess.MEMBER_ONLY
                        needsLogin = !(holder.isLoggedIn.invoke() as Boolean)
                    } else {
                        needsLogin = false
                    }
                    if (vote == null) {
                        holder.updateBandState(bandKey, hidden)
                    } else {
                        val participation = vote.participation
                        val status = vote.status
                        // CLOSED is checked first, so a closed vote is hidden even if the user
                        // already took part.
                        if (status == VoteStatus.CLOSED) {
                            holder.updateBandState(bandKey, hidden)
                        } else if (participation.participated) {
                            // The chosen selections become a set of OptionId, so duplicates
                            // collapse: option ids 3, 3 and 5 give {3, 5}, which is stored and
                            // shown as voted.
                            val chosen = participation.selections
                            val list = ArrayList<Any?>(IterableSupport.collectionSizeOrDefault(chosen, 10))
                            for (selection in chosen as Iterable<VoteSelection>) {
                                val optionId = selection.optionId
                                list.add(OptionId(optionId))
                            }
                            val set = ListSupport.toSet(list)
                            selections.put(bandKey, set)
                            holder.showVotedState(bandKey, content, vote, set)
                        } else {
                            val active = VoteStatus.ACTIVE
                            // An active vote starts with an empty selection; the last
                            // showActiveState argument says whether login is needed.
                            if (status == active && needsLogin) {
                                val none = EmptyIdSet
                                selections.put(bandKey, none)
                                holder.showActiveState(bandKey, content, vote, none, true)
                            } else if (status == active) {
                                val none = EmptyIdSet
                                selections.put(bandKey, none)
                                holder.showActiveState(bandKey, content, vote, none, false)
                            } else if (status == VoteStatus.SCHEDULED) {
                                val startAt = VoteShortsBandStateHolder.startTimeMillis(vote.startTime)
                                holder.updateBandState(
                                    bandKey,
                                    ScheduledBandState(
                                        content.voteId,
                                        content.contentCode,
                                        UiText.Res(
                                            if (needsLogin) R.string.vote_shorts_cta_needs_login
                                            else R.string.vote_shorts_cta_scheduled_prefix
                                        ),
                                        if (needsLogin) null else VoteShortsBandStateHolder.formatStartTime(startAt),
                                        ListConversions.toImmutableList(
                                            holder.buildOptionItems(vote, null, holder.findTitle(bandKey) ?: "", participation.participated)
                                        ),
                                        content.title ?: "",
                                        needsLogin,
                                        content.thumbnailUrl,
                                        content.subtitle,
                                        content.bandId,
                                    )
                                )
                                if (!needsLogin) {
                                    // restart the countdown that switches the band once voting opens
                                    val jobs = holder.countdownJobs
                                    // Cancelling the earlier job before storing the new one keeps
                                    // at most one countdown per band key.
                                    val previous = jobs.remove(bandKey) as LaunchedJob?
                                    previous?.cancel(null)
                                    jobs.put(
                                        bandKey,
                                        CoroutineLaunchers.launch(holder.scope, null, null, ScheduledCountdownLambda(holder, vote, bandKey, null), 3)
                                    )
                                }
                            } else {
                                // Statuses other than CLOSED, ACTIVE and SCHEDULED hide the band.
                                holder.updateBandState(bandKey, hidden)
                            }
                        }
                    }
                }
                // A non-null error is logged with its type, message and stack trace. It is
                // reported unless isHandledError accepts it, and the band is hidden.
                val error = Outcome.exceptionOrNull(outcome)
                if (error != null) {
                    val simpleName = error.javaClass.simpleName
                    val message = error.message
                    val trace = ThrowableSupport.stackTraceString(error)
                    TvingLog.e(
                        "VoteShortsBandStateHolder",
                        StringBuilderSupport.appendAndBuild(
                            StringBuilders.build("register(", key, ") failed: ", simpleName, " "),
                            message,
                            "\n",
                            trace
                        )
                    )
                    if (!holder.isHandledError(error)) {
                        holder.reportError(error, null)
                    }
                    holder.updateBandState(key, hidden)
                }
                return Unit
            }
            // Emits the argument action on the EventViewModel's events and ends with Unit.
            9 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val events = (receiver as EventViewModel).events
                        val action = argument
                        label = 1
                        if (events.emit(action, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Loads credentials from credentialSource and passes them to the CredentialsCallback
            // only when both fields are filled.
            10 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val source = (receiver as AccountStateHolder).credentialSource
                        label = 1
                        outcome = source.load(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        outcome = (result as Outcome).value
                    }
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val updateState = argument as CredentialsCallback
                if (outcome !is OutcomeFailure) {
                    val snapshot = outcome as Credentials
                    // Both id and token must be non-empty: a non-empty id with an empty token is
                    // dropped, with no callback and no log.
                    if (snapshot.id.length > 0 && snapshot.token.length > 0) {
                        updateState.invoke(snapshot)
                    }
                }
                // A failed load is only logged; the callback is not called.
                val error = Outcome.exceptionOrNull(outcome)
                if (error != null) {
                    TvingLog.e(error.stringPrintStackTrace)
                }
                return Unit
            }
            // Builds a flow from the settings store through StoreFlow with SettingsReadLambda,
            // wraps it in MappedFlow and FlowOperators.distinct, and collects it into a
            // CollectLambda bound to the holder and the SettingsListener argument. The body
            // finishes only when that collection returns.
            11 -> {
                val task = receiver as AccountStateHolder
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val store = task.settingsStore
                        val reader = SettingsReadLambda(task, null, 0)
                        val storeFlow = StoreFlow(store, false, true, reader, null)
                        val flow = FlowOperators.distinct(MappedFlow(storeFlow, 8))
                        val collector = CollectLambda(task, argument as SettingsListener, null, 23)
                        label = 1
                        if (CommonFunctions.collectFlow(flow, collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> {
                        ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                // Runs RecomposerBlock with the recomposer's frameClock as context, then clears
                // the view's composition-context tag, whether the run ends normally or throws.
                val recomposer = receiver as ComposeRecomposer
                val view = argument as View
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Only labels 0 and 1 are valid for this body.
                if (label != 0 && label != 1) {
                    ErrorThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                }
                // Both the suspending call and the rethrow of a resumed failure sit inside the
                // try, so a failure at either step passes through the cleanup in the catch.
                try {
                    if (label == 0) {
                        label = 1
                        val finished = CommonFunctions.withContext(recomposer.frameClock, RecomposerBlock(2, 4, null), this)
                        if (finished === suspended) {
                            return suspended
                        }
                    } else {
                        ResultSupport.throwOnFailure(result)
                    }
                } catch (e: Throwable) {
                    // the view no longer uses this recomposer once it stops
                    if (CompositionContexts.find(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                // The identity check leaves the tag alone if the view has since been given another
                // composition context.
                if (CompositionContexts.find(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
        }
    }
}
